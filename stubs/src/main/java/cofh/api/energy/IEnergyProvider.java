// Stand-in for the CoFH RF API (stubs/): the members the mod calls.
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyProvider extends IEnergyConnection
{
	int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate);

	int getEnergyStored(ForgeDirection from);

	int getMaxEnergyStored(ForgeDirection from);
}
