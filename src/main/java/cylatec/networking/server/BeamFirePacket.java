/*
 * Fires the held beam weapon on the server in answer to an empty request, so every choice comes
 * from server-side state. In morph mode it drops a bomb. Otherwise the stack's phazon flag, then
 * its hyper flag, then its plain beam type decide the shot. A nonzero dp.charge turns the plain
 * shot into a charged one.
 */
package cylatec.networking.server;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;
import cylatec.api.item.IBeam;
import cylatec.api.type.BeamType;
import cylatec.entity.projectile.bomb.EntityBomb;
import cylatec.entity.projectile.hyper.EntityPhazonBeam;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class BeamFirePacket extends ServerPacket {
	
	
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
			if(dp.morph) {
				world.func_72838_d(new EntityBomb(world, player, player.field_70165_t, player.field_70163_u + 0.25D, player.field_70161_v));
				world.func_72956_a(player, "mc3:bomb", 1F, 1F);
			} else {
				IBeam beam = (IBeam)stack.func_77973_b();
				if(beam.getPhazon(stack)) {
					world.func_72838_d(new EntityPhazonBeam(world, player));
					world.func_72956_a(player, "mc3:phazon.fire", 1F, 1F);
				} else if(beam.getHyper(stack)) {
					world.func_72838_d(new EntityPhazonBeam(world, player));
					world.func_72956_a(player, "mc3:hyper.fire", 1F, 1F);
					// Of the three non-morph branches, only the hyper branch drains dp.phazon
					// here, by 0.04 per shot.
					dp.phazon -= 0.04F;
				} else {
					BeamType mode = beam.getBeamType(stack);
					// Power rises by charge/64 from a base of 0.453125. For example, a charge of
					// 35 gives 0.453125 + 35 × 0.015625 = 1.0.
					if(dp.charge > 0) mode.fireCharged(player, 0.453125F + (dp.charge * 0.125F * 0.125F));
					else mode.fire(player);
				}
			}
		}
	}
	
	public static class Handler extends ServerPacket.Handler<BeamFirePacket> {}

}
