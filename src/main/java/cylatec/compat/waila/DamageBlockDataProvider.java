package cylatec.compat.waila;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;

import net.minecraft.item.ItemStack;

/**
 * Shows a damageable block as its own variant (by metadata), whatever it would drop.
 */
public class DamageBlockDataProvider extends BlockDataProvider
{
	@Override
	public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		return new ItemStack(accessor.getBlock(), 1, accessor.getMetadata());
	}
}
