// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public abstract class FluidContainerRegistry
{
	public static final int BUCKET_VOLUME = 1000;

	public static class FluidContainerData
	{
		public final FluidStack fluid;
		public final ItemStack filledContainer;

		public FluidContainerData(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer)
		{
			// The empty container is dropped, unlike Forge, which keeps it in an emptyContainer
			// field.
			this.fluid = stack;
			this.filledContainer = filledContainer;
		}
	}

	private static final List<FluidContainerData> containers = new ArrayList<FluidContainerData>();

	public static boolean registerFluidContainer(Fluid fluid, ItemStack filledContainer, ItemStack emptyContainer)
	{
		return registerFluidContainer(new FluidStack(fluid, BUCKET_VOLUME), filledContainer, emptyContainer);
	}

	public static boolean registerFluidContainer(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer)
	{
		if (getFluidForFilledItem(filledContainer) != null)
			return false;
		containers.add(new FluidContainerData(stack, filledContainer, emptyContainer));
		return true;
	}

	private static boolean same(ItemStack a, ItemStack b)
	{
		return a != null && b != null && a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j();
	}

	public static FluidStack getFluidForFilledItem(ItemStack container)
	{
		for (FluidContainerData data : containers)
			if (same(data.filledContainer, container))
				return data.fluid.copy();
		return null;
	}
}
