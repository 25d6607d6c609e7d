/*
 * Sends server settings and the player's logbook at login, and answers with the client's own
 * configuration. toBytes writes four integers, then the X-ray and thermal provider lists as
 * name-and-data records each closed by an "end" string, then the logbook tag. fromBytes puts the
 * integers and provider lists straight into ClientSettings and the provider registries as it
 * decodes, and keeps the logbook for handleClientSide. The Handler runs that step on the client
 * and returns ClientConfigPacket.getConfigPacket() as the reply.
 */
package cylatec.networking.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.LinkedList;

import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.Settings;
import cylatec.api.block.thermal.IThermalProvider;
import cylatec.api.block.thermal.ThermalProviders;
import cylatec.api.block.xray.IXRayProvider;
import cylatec.api.block.xray.XRayProviders;
import cylatec.client.ClientSettings;
import cylatec.networking.server.ClientConfigPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class LoginPacket extends ClientPacket {
	
	private NBTTagCompound logbook;
	/**
	 * This default is used only with the no-argument constructor; the other constructor replaces
	 * it.
	 */
	private int maxenergy = 14;
	
	public LoginPacket(EntityPlayer player, int maxenergy) {
		this.logbook = MC3DataPlayer.get(player).logbook;
		this.maxenergy = maxenergy;
	}
	
	public LoginPacket() {}

	@Override
	public void fromBytes(ByteBuf buf) {
		Main.LOGGER.info("Recieving server configuration");
		// These four reads follow the order of the writes in toBytes and go into static
		// ClientSettings fields, not into this packet.
		ClientSettings.maxenergy = buf.readInt();
		ClientSettings.radarRconf = buf.readInt();
		ClientSettings.radarDconf = buf.readInt();
		ClientSettings.maxJumps = buf.readInt();
		
		// Replacing the list drops providers from any earlier login before the new ones are read.
		XRayProviders.XRayClient = new LinkedList<IXRayProvider>();
		String name;
		// Each record is a registered name followed by data that the provider class's ByteBuf
		// constructor reads itself, and the loop stops at the "end" string.
		while (!(name = ByteBufUtils.readUTF8String(buf)).equals("end")) {
			Class<? extends IXRayProvider> xray = XRayProviders.NAMETOXRAY.get(name);
			if (xray != null) {
				try {
					// The constructor is found by reflection and given buf; if it fails, the error
					// is printed and that provider is skipped.
					XRayProviders.XRayClient.add(xray.getConstructor(new Class[] {ByteBuf.class}).newInstance(buf));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Main.LOGGER.error("Unknown XRay Provider: " + name);
			}
		}
		
		ThermalProviders.ThermalClient = new LinkedList<IThermalProvider>();
		while (!(name = ByteBufUtils.readUTF8String(buf)).equals("end")) {
			Class<? extends IThermalProvider> thermal = ThermalProviders.NAMETOTHERMAL.get(name);
			if (thermal != null) {
				try {
					ThermalProviders.ThermalClient.add(thermal.getConstructor(new Class[] {ByteBuf.class}).newInstance(buf));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Main.LOGGER.error("Unknown Thermal Provider: " + name);
			}
		}
		
		// The logbook tag comes last, after both "end" markers.
		logbook = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(maxenergy);
		buf.writeInt(Settings.radarR);
		buf.writeInt(Settings.radarD);
		buf.writeInt(Settings.maxJumps);
		
		// A provider whose class has no registered name is logged and gets no record at all.
		for (IXRayProvider provider : XRayProviders.XRAY) {
			Class<? extends IXRayProvider> xray = provider.getClass();
			String name = XRayProviders.XRAYTONAME.get(xray);
			if (name != null) {
				ByteBufUtils.writeUTF8String(buf, name);
				provider.writeToBuf(buf);
			} else {
				Main.LOGGER.error("Unknown XRay Provider: " + xray.getName());
			}
		}
		// Ends the X-ray list; fromBytes stops its loop when it reads this string.
		ByteBufUtils.writeUTF8String(buf, "end");
		
		for (IThermalProvider provider : ThermalProviders.THERMAL) {
			Class<? extends IThermalProvider> thermal = provider.getClass();
			String name = ThermalProviders.THERMALTONAME.get(thermal);
			if (name != null) {
				ByteBufUtils.writeUTF8String(buf, name);
				provider.writeToBuf(buf);
			} else {
				Main.LOGGER.error("Unknown Thermal Provider: " + thermal.getName());
			}
		}
		ByteBufUtils.writeUTF8String(buf, "end");
		
		ByteBufUtils.writeTag(buf, logbook);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide() {
		MC3DataPlayer data = MC3DataPlayer.get(Minecraft.func_71410_x().field_71439_g);
		// Only the logbook is applied here, because fromBytes already set the settings and
		// providers.
		data.logbook = logbook;
	}
	
	public static class Handler extends ClientPacket.Handler<LoginPacket> {
		@Override
		public IMessage onMessage(LoginPacket message, MessageContext ctx) {
			// On any other effective side the message is ignored and no reply is returned.
			if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
				message.handleClientSide();
				Main.LOGGER.info("Sending client configuration");
				// The simple network channel sends the returned message back as the reply.
				return ClientConfigPacket.getConfigPacket();
			}
			return null;
		}
	}

}
