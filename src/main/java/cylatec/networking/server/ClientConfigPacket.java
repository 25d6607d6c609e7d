/*
 * Runs the other way from the client packets: getConfigPacket, on the client only, packs four
 * ClientSettings flags into an NBT compound that travels as one tag. The server only writes that
 * tag to the log, with the sender's name.
 */
package cylatec.networking.server;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.Main;
import cylatec.client.ClientSettings;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The client's own settings, sent in reply to the login packet and whenever the options change.
 */
public class ClientConfigPacket extends ServerPacket {

	/**
	 * Starts as an empty compound so getConfigPacket can put keys on it at once; fromBytes
	 * replaces it with the received tag.
	 */
	private NBTTagCompound config = new NBTTagCompound();
	
	@SideOnly(Side.CLIENT)
	public static IMessage getConfigPacket() {
		ClientConfigPacket packet = new ClientConfigPacket();
		packet.config.func_74757_a("renderHUD", ClientSettings.renderHUD);
		packet.config.func_74757_a("renderRadar", ClientSettings.renderRadar);
		packet.config.func_74757_a("useModels", ClientSettings.useModels);
		packet.config.func_74757_a("beamSwap", ClientSettings.beamSwap);
		return packet;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		config = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeTag(buf, config);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		// The compound is logged in its string form; none of the flags are stored or acted on
		// here.
		Main.LOGGER.info("Received client configuration of " + player.func_70005_c_() + ": " + config);
	}
	
	public static class Handler extends ServerPacket.Handler<ClientConfigPacket> {}
}
