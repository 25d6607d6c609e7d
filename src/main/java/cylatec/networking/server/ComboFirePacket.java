/*
 * Fires the held beam's charge combo on the server, with no payload. It acts only outside morph
 * mode and when neither the hyper nor the phazon flag is set. A beam type that can fire combos
 * continuously fires on every packet and pays for it in missiles gradually. Any other type fires
 * one combo for its full missile cost.
 */
package cylatec.networking.server;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;
import cylatec.api.item.IBeam;
import cylatec.api.type.BeamType;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class ComboFirePacket extends ServerPacket {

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
				if(mode.canContinuousFireCombo()) {
					if(mode.hasChargeCombo(player, stack) && (beam.getMissiles(stack) > 0 || player.field_71075_bZ.field_75098_d))
						mode.fireCombo(player);
					// Cost accumulates in dp.useMissile, and whole missiles are taken once it
					// reaches 1. At 0.3 per packet it goes 0.3, 0.6, 0.9, then 1.2, which removes
					// one missile and leaves 0.2. The sum grows even on packets where the combo
					// above did not fire.
					if(!player.field_71075_bZ.field_75098_d && (dp.useMissile += mode.getContinuousMissileUse()) >= 1F) {
						int used = -MathHelper.func_76141_d(dp.useMissile);
						beam.changeMissiles(stack, used);
						dp.useMissile += used;
					}
				} else if(player.field_71075_bZ.field_75098_d || beam.getMissiles(stack) >= mode.getMissileUse()) {
					// A one-shot combo resets the continuous accumulator before firing.
					dp.useMissile = 0F;
					mode.fireCombo(player);
					if(!player.field_71075_bZ.field_75098_d) beam.changeMissiles(stack, -mode.getMissileUse());
				}
			}
		}
	}
	
	public static class Handler extends ServerPacket.Handler<ComboFirePacket> {}

}
