/*
 * A no-op block provider: it returns no stack of its own, hands each tooltip list back as given,
 * and returns the server tag as it came. Subclasses override only the parts they show.
 */
package cylatec.compat.waila;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Base of the block providers: changes nothing until a subclass overrides a part.
 */
public abstract class BlockDataProvider implements IWailaDataProvider
{
	@Override
	public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		// Null keeps Waila's usual stack for the block.
		return null;
	}

	@Override
	public List<String> getWailaHead(ItemStack stack, List<String> tip, IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		// The tip is passed back untouched, so no lines are added.
		return tip;
	}

	@Override
	public List<String> getWailaBody(ItemStack stack, List<String> tip, IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		return tip;
	}

	@Override
	public List<String> getWailaTail(ItemStack stack, List<String> tip, IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		return tip;
	}

	@Override
	public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity te, NBTTagCompound tag, World world, int x, int y, int z)
	{
		// The tag is returned as it came, so no extra tile data is sent.
		return tag;
	}
}
