package cylatec.networking.server;

import io.netty.buffer.ByteBuf;

import cylatec.HyperType;
import cylatec.MC3DataPlayer;
import cylatec.api.MC3CommandPass;
import cylatec.api.item.IMetroidArmor;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * The hypermode key was held. With the PED suit, one energy tank of the chest piece becomes a full
 * charge of phazon and hypermode starts; in hypermode the request ends it instead.
 */
public class HyperPacket extends ServerPacket {

	@Override
	public void fromBytes(ByteBuf buf) {}

	@Override
	public void toBytes(ByteBuf buf) {}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		if (!MC3CommandPass.instance.hasPED(player)) return;
		MC3DataPlayer data = MC3DataPlayer.get(player);
		if (data.getHyperType() == HyperType.PED) {
			// No phazon left ends the phase on the next update.
			data.phazon = 0F;
			return;
		}
		ItemStack chest = player.func_82169_q(2);
		IMetroidArmor armor = (IMetroidArmor) chest.func_77973_b();
		if (data.getHyperType() != HyperType.CORRUPT && armor.getEnergy(chest) > 100F) {
			armor.setEnergy(chest, armor.getEnergy(chest) - 100F);
			data.phazon = 1F;
			data.hyperTicks = 0;
			data.setHyperType(HyperType.PED);
		}
	}
	
	public static class Handler extends ServerPacket.Handler<HyperPacket> {}
}
