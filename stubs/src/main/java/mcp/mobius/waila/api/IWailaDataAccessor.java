// Stand-in for the WAILA API (stubs/): the members the mod calls.
package mcp.mobius.waila.api;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/** What the player looks at: a block, its tile entity and the tile's data sent by the server. */
public interface IWailaDataAccessor
{
	Block getBlock();

	int getMetadata();

	TileEntity getTileEntity();

	NBTTagCompound getNBTData();
}
