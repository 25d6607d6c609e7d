// Stand-in for the CoFH RF API (stubs/): the members the mod calls.
package cofh.api.energy;

import net.minecraft.item.ItemStack;

public interface IEnergyContainerItem
{
	int receiveEnergy(ItemStack container, int maxReceive, boolean simulate);

	int extractEnergy(ItemStack container, int maxExtract, boolean simulate);
}
