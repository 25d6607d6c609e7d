/*
 * Makes Waila show the imitated block and meta in place of the imitation, unless the imitation
 * holds air or its toggle is off.
 */
package cylatec.compat.waila;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;

import cylatec.tileentity.TileEntityImitation;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

/**
 * Shows the block an imitation block mimics instead of the imitation itself.
 */
public class ImitationBlockDataProvider extends BlockDataProvider
{
	@Override
	public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		if (config.getConfig("waila.mc3.imitation") && accessor.getTileEntity() instanceof TileEntityImitation)
		{
			TileEntityImitation tile = (TileEntityImitation) accessor.getTileEntity();
			if (tile.getBlock() != Blocks.field_150350_a)
			{
				return new ItemStack(tile.getBlock(), 1, tile.getMeta());
			}
		}
		// Null leaves Waila's usual stack, so the imitation shows as itself.
		return null;
	}
}
