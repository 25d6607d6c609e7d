/*
 * Makes the server call fireComboPre on the held beam's type, with no payload. It uses the same
 * guard as the combo fire packet: the held item is an IBeam, the player is not in morph mode, and
 * neither the hyper nor the phazon flag is set.
 */
package cylatec.networking.server;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;
import cylatec.api.item.IBeam;
import cylatec.api.type.BeamType;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ComboPreFirePacket extends ServerPacket {
	
	@Override
	public void fromBytes(ByteBuf b) {
		
	}
	
	@Override
	public void toBytes(ByteBuf b) {
		
	}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		ItemStack stack = player.func_70694_bm();
		if(stack != null && stack.func_77973_b() instanceof IBeam) {
			World world = player.field_70170_p;
			MC3DataPlayer dp = MC3DataPlayer.get(player);
			IBeam beam;
			if(!dp.morph && !(beam = (IBeam)stack.func_77973_b()).getHyper(stack) && !beam.getPhazon(stack)) {
				BeamType mode = beam.getBeamType(stack);
				mode.fireComboPre(player);
			}
		}
	}

	public static class Handler extends ServerPacket.Handler<ComboPreFirePacket> {}

}
