// Stand-in for the CoFH RF API (stubs/): the members the mod calls.
package cofh.api.energy;

public interface IEnergyHandler extends IEnergyProvider, IEnergyReceiver
{
}
