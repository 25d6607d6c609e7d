// Stand-in for the CoFH RF API (stubs/): the members the mod calls.
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyConnection
{
	boolean canConnectEnergy(ForgeDirection from);
}
