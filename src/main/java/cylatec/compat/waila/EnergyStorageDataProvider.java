/*
 * Adds a stored / maximum RF line for any tile that implements IEnergyStorage, when its config
 * toggle is on.
 */
package cylatec.compat.waila;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;

import cylatec.tileentity.IEnergyStorage;

import net.minecraft.item.ItemStack;

/**
 * Shows stored and maximum RF of MC3 energy tiles.
 */
public class EnergyStorageDataProvider extends BlockDataProvider
{
	@Override
	public List<String> getWailaBody(ItemStack stack, List<String> tip, IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		if (config.getConfig("waila.mc3.energy") && accessor.getTileEntity() instanceof IEnergyStorage)
		{
			IEnergyStorage storage = (IEnergyStorage) accessor.getTileEntity();
			// For example, "500 / 1000 RF".
			tip.add(storage.getEnergy() + " / " + storage.getMaxEnergy() + " RF");
		}
		return tip;
	}
}
