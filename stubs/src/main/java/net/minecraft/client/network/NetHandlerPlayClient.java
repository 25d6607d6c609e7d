// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.network;

import net.minecraft.network.NetworkManager;

/** The client's side of the connection: the runtime gives it the client's NetworkManager. */
public class NetHandlerPlayClient implements net.minecraft.network.INetHandler
{
	private final NetworkManager netManager;

	public NetHandlerPlayClient(NetworkManager netManager)
	{
		this.netManager = netManager;
	}

	/** getNetworkManager */
	public NetworkManager func_147298_b() { return netManager; }
}
