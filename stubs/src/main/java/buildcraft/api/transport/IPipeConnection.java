// Stand-in for the BuildCraft API (stubs/): the members the mod calls.
package buildcraft.api.transport;

import net.minecraftforge.common.util.ForgeDirection;

public interface IPipeConnection
{
	enum ConnectOverride
	{
		CONNECT, DISCONNECT, DEFAULT
	}

	ConnectOverride overridePipeConnection(IPipeTile.PipeType type, ForgeDirection with);
}
