// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack
{
	public int fluidID;
	public int amount;
	public NBTTagCompound tag;

	public FluidStack(Fluid fluid, int amount)
	{
		this(fluid.getID(), amount);
	}

	public FluidStack(int fluidID, int amount)
	{
		this.fluidID = fluidID;
		this.amount = amount;
	}

	public Fluid getFluid()
	{
		return FluidRegistry.getFluid(fluidID);
	}

	public FluidStack copy()
	{
		FluidStack copy = new FluidStack(fluidID, amount);
		copy.tag = tag == null ? null : (NBTTagCompound)tag.func_74737_b();
		return copy;
	}
}
