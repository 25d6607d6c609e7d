// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraft.server.MinecraftServer;

/**
 * Single-player delivery: each message is written with toBytes into a netty buffer behind its
 * discriminator, read into a new instance on the other side with fromBytes and handed to that side's
 * handler (with that side as effective side); a non-null reply goes back the same way. Messages to the
 * client go in order with the vanilla packets through the connection's client queue (applied at the client
 * tick); messages to the server are handled at once. The client is the logged-in player on the local
 * connection. Every received message is appended to DELIVERED.
 */
public class SimpleNetworkWrapper
{
	public static final List<IMessage> DELIVERED = new ArrayList<IMessage>();

	private final String channelName;
	private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
	private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
	private final Map<Side, Map<Class<?>, IMessageHandler>> handlers = new EnumMap<Side, Map<Class<?>, IMessageHandler>>(Side.class);

	public SimpleNetworkWrapper(String channelName)
	{
		this.channelName = channelName;
		handlers.put(Side.CLIENT, new HashMap<Class<?>, IMessageHandler>());
		handlers.put(Side.SERVER, new HashMap<Class<?>, IMessageHandler>());
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		try
		{
			registerMessage(messageHandler.newInstance(), requestMessageType, discriminator, side);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		discriminators.put(requestMessageType, discriminator & 0xFF);
		types.put(discriminator & 0xFF, requestMessageType);
		handlers.get(side).put(requestMessageType, messageHandler);
	}

	public void sendToServer(IMessage message)
	{
		EntityPlayerMP player = clientPlayer();
		if (player != null)
			deliver(message, Side.SERVER, player);
	}

	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		if (player != null && player == clientPlayer())
			deliver(message, Side.CLIENT, player);
		else if (player != null)
			encode(message); // a remote player's client is not here: the message is only written
	}

	/** The logged-in player whose connection is the local (single-player) one. */
	private static EntityPlayerMP clientPlayer()
	{
		MinecraftServer server = MinecraftServer.func_71276_C();
		if (server == null || server.func_71203_ab() == null)
			return null;
		for (Object o : server.func_71203_ab().field_72404_b)
		{
			EntityPlayerMP p = (EntityPlayerMP)o;
			if (p.field_71135_a != null && p.field_71135_a.field_147371_a.local)
				return p;
		}
		return null;
	}

	/** player: the client's player on the server (the sender or the receiver). */
	private void deliver(IMessage message, final Side to, final EntityPlayerMP player)
	{
		final ByteBuf buf = encode(message);
		if (to == Side.SERVER)
			receive(buf, to, player);
		else
			player.field_71135_a.field_147371_a.toClient(new Runnable() { public void run() { receive(buf, to, player); } });
	}

	private ByteBuf encode(IMessage message)
	{
		Integer discriminator = discriminators.get(message.getClass());
		if (discriminator == null)
			throw new RuntimeException("Undefined discriminator for message type " + message.getClass().getName() + " in channel " + channelName);
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminator);
		message.toBytes(buf);
		return buf;
	}

	private void receive(ByteBuf buf, Side to, EntityPlayerMP player)
	{
		Class<? extends IMessage> type = types.get(buf.readUnsignedByte() & 0xFF);
		IMessageHandler handler = handlers.get(to).get(type);
		if (handler == null)
			return;
		IMessage received;
		try
		{
			received = type.newInstance();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		received.fromBytes(buf);
		DELIVERED.add(received);
		INetHandler netHandler = to == Side.SERVER ? (INetHandler)player.field_71135_a : clientHandler();
		FMLCommonHandler fml = FMLCommonHandler.instance();
		Side previous = fml.getEffectiveSide();
		IMessage reply;
		fml.setEffectiveSide(to);
		try
		{
			reply = handler.onMessage(received, new MessageContext(netHandler, to));
		}
		finally
		{
			fml.setEffectiveSide(previous);
		}
		if (reply != null)
			deliver(reply, to == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
	}

	private static INetHandler clientHandler()
	{
		Minecraft mc = Minecraft.func_71410_x();
		return mc == null ? null : (INetHandler)mc.func_147114_u();
	}
}
