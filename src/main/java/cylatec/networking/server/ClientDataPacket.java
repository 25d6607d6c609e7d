package cylatec.networking.server;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The client's beam charge, sent every client tick; the server's shots and combos read it.
 */
public class ClientDataPacket extends ServerPacket {

	private byte charge;
	
	public ClientDataPacket() {}
	
	public ClientDataPacket(byte charge) {
		this.charge = charge;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		charge = buf.readByte();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeByte(charge);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		MC3DataPlayer.get(player).charge = charge;
	}
	
	public static class Handler extends ServerPacket.Handler<ClientDataPacket> {}
}
