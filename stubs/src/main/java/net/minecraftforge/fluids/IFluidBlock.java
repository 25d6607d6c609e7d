// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.fluids;

public interface IFluidBlock
{
	Fluid getFluid();
}
