// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.fluids;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

public class Fluid
{
	protected final String fluidName;
	protected int density = 1000;
	protected int temperature = 300;
	protected int viscosity = 1000;
	protected Block block = null;

	public Fluid(String fluidName)
	{
		this.fluidName = fluidName.toLowerCase(Locale.ENGLISH);
	}

	public Fluid setUnlocalizedName(String unlocalizedName)
	{
		// Discards the name, unlike Forge, which stores it.
		return this;
	}

	public Fluid setBlock(Block block)
	{
		if (this.block == null || this.block == block)
			this.block = block;
		return this;
	}

	public Fluid setLuminosity(int luminosity)
	{
		// Discards the luminosity, unlike Forge, which stores it.
		return this;
	}

	public Fluid setDensity(int density)
	{
		this.density = density;
		return this;
	}

	public Fluid setTemperature(int temperature)
	{
		this.temperature = temperature;
		return this;
	}

	public Fluid setViscosity(int viscosity)
	{
		this.viscosity = viscosity;
		return this;
	}

	public final String getName()
	{
		return fluidName;
	}

	public final int getID()
	{
		return FluidRegistry.getFluidID(fluidName);
	}

	public final Block getBlock()
	{
		return block;
	}

	public final boolean canBePlacedInWorld()
	{
		return block != null;
	}

	public final int getTemperature()
	{
		return temperature;
	}

	public final Fluid setIcons(IIcon stillIcon, IIcon flowingIcon)
	{
		// Discards both icons, unlike Forge, which stores them.
		return this;
	}
}
