// Stand-in for the CoFH RF API (stubs/): the members the mod calls.
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyReceiver extends IEnergyConnection
{
	int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate);

	int getEnergyStored(ForgeDirection from);

	int getMaxEnergyStored(ForgeDirection from);
}
