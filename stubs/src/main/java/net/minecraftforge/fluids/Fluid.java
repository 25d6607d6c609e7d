// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.fluids;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

public class Fluid
{
	protected final String fluidName;
	protected String unlocalizedName;
	protected IIcon stillIcon;
	protected IIcon flowingIcon;
	protected int luminosity = 0;
	protected int density = 1000;
	protected int temperature = 300;
	protected int viscosity = 1000;
	protected boolean isGaseous;
	protected Block block = null;

	public Fluid(String fluidName)
	{
		this.fluidName = fluidName.toLowerCase(Locale.ENGLISH);
		this.unlocalizedName = fluidName;
	}

	public Fluid setUnlocalizedName(String unlocalizedName)
	{
		this.unlocalizedName = unlocalizedName;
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
		this.luminosity = luminosity;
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

	public Fluid setGaseous(boolean isGaseous)
	{
		this.isGaseous = isGaseous;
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

	public String getLocalizedName()
	{
		return StatCollector.func_74838_a(getUnlocalizedName());
	}

	public String getUnlocalizedName()
	{
		return "fluid." + unlocalizedName;
	}

	public final int getLuminosity()
	{
		return luminosity;
	}

	public final int getDensity()
	{
		return density;
	}

	public final int getTemperature()
	{
		return temperature;
	}

	public final int getViscosity()
	{
		return viscosity;
	}

	public final boolean isGaseous()
	{
		return isGaseous;
	}

	public final Fluid setIcons(IIcon stillIcon, IIcon flowingIcon)
	{
		this.stillIcon = stillIcon;
		this.flowingIcon = flowingIcon;
		return this;
	}

	public final Fluid setIcons(IIcon commonIcon)
	{
		return setIcons(commonIcon, commonIcon);
	}

	public IIcon getIcon()
	{
		return stillIcon;
	}

	public IIcon getStillIcon()
	{
		return stillIcon;
	}

	public IIcon getFlowingIcon()
	{
		return flowingIcon;
	}
}
