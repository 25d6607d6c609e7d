// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext
{
	public final INetHandler netHandler;

	public MessageContext(INetHandler netHandler, Side side)
	{
		this.netHandler = netHandler;
	}

	public NetHandlerPlayServer getServerHandler()
	{
		return (NetHandlerPlayServer)netHandler;
	}
}
