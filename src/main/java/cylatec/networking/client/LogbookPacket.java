/*
 * Carries one entry name and a boolean; on the client the pair goes to
 * MC3DataPlayer.setEntryClient for the local player, not for an entity looked up by id.
 */
package cylatec.networking.client;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;

import net.minecraft.client.Minecraft;

/**
 * One log book entry changed on the server; the client applies it and tells the player.
 */
public class LogbookPacket extends ClientPacket {

	private String entry;
	private boolean value;
	
	public LogbookPacket() {}
	
	/**
	 * value is a Boolean unboxed into the field, so passing null throws a NullPointerException
	 * here.
	 */
	public LogbookPacket(String entry, Boolean value) {
		this.entry = entry;
		this.value = value;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		// Must match toBytes: the UTF-8 string first, then the boolean.
		entry = ByteBufUtils.readUTF8String(buf);
		value = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, entry);
		buf.writeBoolean(value);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide() {
		MC3DataPlayer.get(Minecraft.func_71410_x().field_71439_g).setEntryClient(entry, value);
	}
	
	public static class Handler extends ClientPacket.Handler<LogbookPacket> {}
}
