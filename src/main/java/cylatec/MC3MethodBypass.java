/*
 * Static helpers that wrap vanilla entity and network calls. Each returns the vanilla result
 * unless a mod condition applies: a player with gravity or the suit, the damage source
 * MC3EntityHelper.sourceTest, or a tile update for a TileEntityImitation.
 */
package cylatec;

import cylatec.api.MC3CommandPass;
import cylatec.networking.client.HurtPacket;
import cylatec.networking.client.ImitationUpdateTileEntityPacket;
import cylatec.tileentity.TileEntityImitation;
import cylatec.utils.Util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class MC3MethodBypass {

	/**
	 * Returns false for players for whom MC3CommandPass reports gravity. Every other entity gets
	 * entity.func_70058_J().
	 */
	public static boolean handleLavaMovement(EntityLivingBase entity)
	{
		if (entity instanceof EntityPlayer) {

			if (MC3CommandPass.instance.hasGravity((EntityPlayer) entity)) {
				return false;
			}
		}
		return entity.func_70058_J();
	}

	/**
	 * Same wrapped call as handleLavaMovement, but the exemption depends on wearingSuit instead of
	 * hasGravity.
	 */
	public static boolean handleLavaMovement2(EntityLivingBase entity) {

		if (entity instanceof EntityPlayer) {
			if (MC3CommandPass.instance.wearingSuit((EntityPlayer) entity)) {
				return false;
			}
		}

		return entity.func_70058_J();
	}

	public static boolean isInWater(EntityLivingBase entity) {

		if (entity instanceof EntityPlayer) {

			if (MC3CommandPass.instance.wearingSuit((EntityPlayer) entity)) {
				return false;
			}
		}

		return entity.func_70090_H();
	}

	public static void setDamaged(World world, EntityLivingBase living, byte id, DamageSource source) {
		// For status id 2 caused by sourceTest, the server sends a HurtPacket to every player
		// tracking the entity, and the client does nothing. Every other case goes to
		// world.func_72960_a.
		if(id == 2 && source == MC3EntityHelper.sourceTest) {
			if(!world.field_72995_K) {
				Util.sendToAllTracking(new HurtPacket(living), living);
			}
		} else {
			world.func_72960_a(living, id);
		}
	}

	public static String getHurtSound(EntityLivingBase living, DamageSource source) {
		// sourceTest hits return no hurt sound.
		if(source == MC3EntityHelper.sourceTest) return null;
		return MC3EntityHelper.getHurtSound(living);
	}

	/**
	 * Returns whether the caller should send the packet normally. A tile update without the
	 * "ismc3imitation" flag, for a position holding a TileEntityImitation, is sent as an
	 * ImitationUpdateTileEntityPacket through the mod network instead, and false is returned.
	 */
	public static boolean sendPacket(NetHandlerPlayServer handler, Packet packet) {
		if(packet instanceof S35PacketUpdateTileEntity) {
			S35PacketUpdateTileEntity update = (S35PacketUpdateTileEntity)packet;

			if(!update.func_148857_g().func_74767_n("ismc3imitation")) {
				TileEntity tile = handler.field_147369_b.field_70170_p.func_147438_o(update.func_148856_c(), update.func_148855_d(), update.func_148854_e());

				if(tile instanceof TileEntityImitation) {
					Main.network.sendTo(new ImitationUpdateTileEntityPacket(update), handler.field_147369_b);
					return false;
				}
			}
		}

		return true;
	}
}
