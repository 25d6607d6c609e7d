/*
 * Has no payload; on arrival the client clears ClientUtil.overrideMusic, stops the sound in the
 * music ticker's field_147678_c if there is one, then clears that field and sets field_147676_d to
 * 0.
 */
package cylatec.networking.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.utils.ClientUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;

/**
 * Ends the music that plays now, so that the music of the new place starts at once.
 */
public class MusicResetPacket extends ClientPacket {

	/**
	 * Nothing to read or write: only the message's arrival matters.
	 */
	@Override
	public void fromBytes(ByteBuf buf) {}

	@Override
	public void toBytes(ByteBuf buf) {}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide() {
		ClientUtil.overrideMusic = null;
		Minecraft mc = Minecraft.func_71410_x();
		MusicTicker ticker = mc.field_147126_aw;
		if (ticker.field_147678_c != null) mc.func_147118_V().func_147683_b(ticker.field_147678_c);
		ticker.field_147678_c = null;
		ticker.field_147676_d = 0;
	}
	
	public static class Handler extends ClientPacket.Handler<MusicResetPacket> {}
}
