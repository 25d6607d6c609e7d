package cylatec.networking.client;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

/**
 * A message from the server to the client. toBytes may run once for each receiver, so it must not
 * change the message.
 */
public abstract class ClientPacket implements IMessage
{
	/** Applies the message on the client. */
	public abstract void handleClientSide();
	
	public static class Handler<T extends ClientPacket> implements IMessageHandler<T, IMessage>
	{
		@Override
		public IMessage onMessage(T message, MessageContext ctx)
		{
			message.handleClientSide();
			return null;
		}
	}
}
