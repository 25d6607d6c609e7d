/*
 * Handles a missile request on the server, with no payload. In morph mode it places a power bomb.
 * Otherwise a ready charge combo takes priority, and failing that a single missile is fired:
 * hyper, ice or plain, depending on the stack's flags and active upgrades. Every branch takes
 * ammunition from the stack unless player.field_71075_bZ.field_75098_d is set.
 */
package cylatec.networking.server;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;
import cylatec.api.item.IBeam;
import cylatec.api.type.BeamType;
import cylatec.api.util.APIUtils;
import cylatec.entity.projectile.EntityMissile;
import cylatec.entity.projectile.bomb.EntityPowerBomb;
import cylatec.entity.projectile.hyper.EntityHyperMissile;
import cylatec.entity.projectile.ice.EntityIceMissile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class MissileFirePacket extends ServerPacket {
	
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
			IBeam itembeam = (IBeam)stack.func_77973_b();
			World world = player.field_70170_p;
			MC3DataPlayer dp = MC3DataPlayer.get(player);
			if(dp.morph) {
				if(player.field_71075_bZ.field_75098_d || itembeam.getPowerBombs(stack) >= 1) {
					// The power bomb is placed 0.4 above the player and its sound plays at volume
					// 5.
					EntityPowerBomb powBomb = new EntityPowerBomb(world, player, player.field_70165_t, player.field_70163_u + 0.4D, player.field_70161_v);
					world.func_72838_d(powBomb);
					world.func_72956_a(powBomb, "mc3:powerbomb", 5F, 1F);
					if(!player.field_71075_bZ.field_75098_d)
						itembeam.changePowerBombs(stack, -1);
				}
			} else {
				BeamType beam = itembeam.getBeamType(stack);
				// A combo needs a charge of at least 35 along with the flag checks. When this
				// condition holds but there are too few missiles, nothing fires, because the
				// single-missile branch is not tried.
				if(!itembeam.getHyper(stack) && !itembeam.getPhazon(stack) && dp.charge >= 35 && beam.hasChargeCombo(player, stack)) {
					if(player.field_71075_bZ.field_75098_d || itembeam.getMissiles(stack) >= beam.getMissileUse()) {
						dp.useMissile = 0F;
						beam.fireCombo(player);
						if(!player.field_71075_bZ.field_75098_d) itembeam.changeMissiles(stack, -beam.getMissileUse());
					}
				} else if(player.field_71075_bZ.field_75098_d || itembeam.getMissiles(stack) >= 1) {
					// A hyper missile fires only with the hypermissile upgrade active and drains
					// 0.25 from dp.phazon; without that upgrade no missile is spent. With only the
					// phazon flag set, the ordinary branch below is used.
					if(itembeam.getHyper(stack)) {
						if(APIUtils.isUpgradeActive(stack, "hypermissile", player)) {
							world.func_72838_d(new EntityHyperMissile(world, player));
							world.func_72956_a(player, "mc3:hyper.missile_fire", 1F, 1F);
							dp.phazon -= 0.25F;
							if(!player.field_71075_bZ.field_75098_d) itembeam.changeMissiles(stack, -1);
						}
					}
					else {
						if(APIUtils.isUpgradeActive(stack, "icemissile", player))
							world.func_72838_d(new EntityIceMissile(world, player));
						else
							world.func_72838_d(new EntityMissile(world, player));
						world.func_72956_a(player, "mc3:missile_fire", 1F, 1F);
						if(!player.field_71075_bZ.field_75098_d)
							itembeam.changeMissiles(stack, -1);
					}
				}
			}
		}
	} 
	
	public static class Handler extends ServerPacket.Handler<MissileFirePacket> {}

}
