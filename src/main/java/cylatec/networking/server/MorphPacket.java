package cylatec.networking.server;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;
import cylatec.api.util.APIUtils;
import cylatec.armor.MetroidArmorHelper;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The morph-ball key was pressed: leaves the morph ball, or enters it with a full suit whose chest
 * has "morphball", when not riding.
 */
public class MorphPacket extends ServerPacket {

	@Override
	public void fromBytes(ByteBuf buf) {}

	@Override
	public void toBytes(ByteBuf buf) {}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		MC3DataPlayer data = MC3DataPlayer.get(player);
		if (data.morph) data.morph = false;
		else if (player.field_70154_o == null && MetroidArmorHelper.isMetroidArmor(player.func_82169_q(0)) && MetroidArmorHelper.isMetroidArmor(player.func_82169_q(1))
				&& MetroidArmorHelper.isMetroidArmor(player.func_82169_q(3)) && MetroidArmorHelper.isMetroidArmor(player.func_82169_q(2))
				&& APIUtils.isUpgradeActive(player.func_82169_q(2), "morphball", player)) data.morph = true;
	}
	
	public static class Handler extends ServerPacket.Handler<MorphPacket> {}
}
