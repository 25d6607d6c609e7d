/*
 * Has no payload; the server sets moveDown on the sender's ridden entity when it is an
 * EntityMetroidShip, and does nothing otherwise.
 */
package cylatec.networking.server;

import io.netty.buffer.ByteBuf;

import cylatec.entity.item.EntityMetroidShip;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The player steers the ship it rides downwards.
 */
public class DownPacket extends ServerPacket {

	@Override
	public void fromBytes(ByteBuf buf) {}

	@Override
	public void toBytes(ByteBuf buf) {}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		// Only ever sets the flag to true; nothing here clears it.
		if (player.field_70154_o instanceof EntityMetroidShip) ((EntityMetroidShip) player.field_70154_o).moveDown = true;
	}
	
	public static class Handler extends ServerPacket.Handler<DownPacket> {}
}
