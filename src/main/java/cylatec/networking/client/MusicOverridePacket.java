/*
 * Tells the client which music to use as an override, or clears the override; an empty string on
 * the wire means none.
 */
package cylatec.networking.client;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.utils.ClientUtil;

public class MusicOverridePacket extends ClientPacket {

	private String music;
	
	public MusicOverridePacket() {}
	
	public MusicOverridePacket(String music) {
		// A null track becomes an empty string, which the client reads as clearing the override.
		this.music = music != null ? music : "";
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.music = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, music);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide() {
		ClientUtil.overrideMusic = music.equals("") ? null : music;
	}
	
	public static class Handler extends ClientPacket.Handler<MusicOverridePacket> {}
}
