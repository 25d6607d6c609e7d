// Stand-in for the Tinkers' Construct API (stubs/): the members the mod calls.
package tconstruct.library.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraftforge.fluids.Fluid;

/** A smeltery fluid: the block drawn for it and the temperature its items melt at. */
public class FluidType
{
	public static final Map<String, FluidType> fluidTypes = new HashMap<String, FluidType>();

	public final Block renderBlock;
	public final int renderMeta;
	public final int baseTemperature;
	public final Fluid fluid;

	private FluidType(Block renderBlock, int renderMeta, int baseTemperature, Fluid fluid, boolean isToolpart)
	{
		this.renderBlock = renderBlock;
		this.renderMeta = renderMeta;
		this.baseTemperature = baseTemperature;
		this.fluid = fluid;
	}

	public static void registerFluidType(String name, Block block, int meta, int baseTemperature, Fluid fluid, boolean isToolpart)
	{
		fluidTypes.put(name, new FluidType(block, meta, baseTemperature, fluid, isToolpart));
	}

	public static FluidType getFluidType(Fluid fluid)
	{
		for (FluidType type : fluidTypes.values())
			if (type.fluid == fluid)
				return type;
		return null;
	}
}
