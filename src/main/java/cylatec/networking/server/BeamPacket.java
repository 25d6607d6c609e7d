/*
 * Switches the held beam to a BeamType named by a string, which travels as UTF-8. The client
 * constructor repeats the server's checks. When the switch will succeed, it clears the firing
 * state kept in MetroidClientTickHandler so that beam use, holding and missile use do not carry
 * over. The server then applies the change and plays the switch sound. Both sides refuse while the
 * stack's phazon or hyper flag is set, when the named type is already current, or when hasUpgrade
 * rejects it.
 */
package cylatec.networking.server;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.api.item.IBeam;
import cylatec.api.type.BeamType;
import cylatec.client.MetroidClientTickHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class BeamPacket extends ServerPacket {

	/**
	 * Beam type name, resolved with BeamType.getType on each side.
	 */
	private String mode;

	public BeamPacket() { }

	@SideOnly(Side.CLIENT)
	public BeamPacket(String beamMode) {
		mode = beamMode;
		EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
		ItemStack stack = player.func_70694_bm();
		if(stack != null && stack.func_77973_b() instanceof IBeam) {
			IBeam beam = (IBeam)stack.func_77973_b();
			if(!beam.getPhazon(stack) && !beam.getHyper(stack)) {
				BeamType newMode = BeamType.getType(mode);
				BeamType current = beam.getBeamType(stack);
				if(current != newMode && newMode.hasUpgrade(player, beam, stack)) {
					MetroidClientTickHandler.beamUse = 0;
					MetroidClientTickHandler.held = false;
					MetroidClientTickHandler.usemissile = 0F;
				}
			}
		}
	}

	@Override
	public void fromBytes(ByteBuf b) {
		mode = ByteBufUtils.readUTF8String(b);
	}

	@Override
	public void toBytes(ByteBuf b) {
		ByteBufUtils.writeUTF8String(b, mode);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		ItemStack stack = player.func_70694_bm();
		if(stack != null && stack.func_77973_b() instanceof IBeam) {
			IBeam beam = (IBeam)stack.func_77973_b();
			if(!beam.getPhazon(stack) && !beam.getHyper(stack)) {
				BeamType newMode = BeamType.getType(mode);
				BeamType current = beam.getBeamType(stack);
				if(current != newMode && newMode.hasUpgrade(player, beam, stack)) {
					beam.setBeamType(stack, newMode);
					player.field_70170_p.func_72956_a(player, "mc3:switchbeam", 1F, 1F);
				}
			}
		}
	}

	public static class Handler extends ServerPacket.Handler<BeamPacket> {}

}
