// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public abstract class FluidRegistry
{
	static int maxID = 0;
	static final HashMap<String, Fluid> fluids = new HashMap<String, Fluid>();
	static final HashMap<String, Integer> fluidIDs = new HashMap<String, Integer>();

	public static final Fluid WATER = new Fluid("water").setBlock(Blocks.field_150355_j).setUnlocalizedName(Blocks.field_150355_j.func_149739_a());
	public static final Fluid LAVA = new Fluid("lava").setBlock(Blocks.field_150353_l).setLuminosity(15).setDensity(3000).setViscosity(6000).setTemperature(1300).setUnlocalizedName(Blocks.field_150353_l.func_149739_a());

	static
	{
		registerFluid(WATER);
		registerFluid(LAVA);
	}

	public static boolean registerFluid(Fluid fluid)
	{
		if (fluidIDs.containsKey(fluid.getName()))
			return false;
		// Posts no registration event, unlike Forge, which announces each new fluid on its event
		// bus.
		fluids.put(fluid.getName(), fluid);
		fluidIDs.put(fluid.getName(), ++maxID);
		return true;
	}

	public static Fluid getFluid(String fluidName)
	{
		return fluids.get(fluidName);
	}

	public static Fluid getFluid(int fluidID)
	{
		for (Map.Entry<String, Integer> e : fluidIDs.entrySet())
			if (e.getValue() == fluidID)
				return fluids.get(e.getKey());
		return null;
	}

	public static int getFluidID(String fluidName)
	{
		Integer id = fluidIDs.get(fluidName);
		return id == null ? -1 : id;
	}

	/** The registered fluid whose block this is (flowing water and lava count as their still blocks). */
	public static Fluid lookupFluidForBlock(Block block)
	{
		if (block == Blocks.field_150358_i)
			block = Blocks.field_150355_j;
		if (block == Blocks.field_150356_k)
			block = Blocks.field_150353_l;
		for (Fluid fluid : fluids.values())
			if (fluid.canBePlacedInWorld() && fluid.getBlock() == block)
				return fluid;
		return null;
	}
}
