// Stand-in for the Tinkers' Construct API (stubs/): the members the mod calls.
package tconstruct.library.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/** What melts into what, and which fluids alloy. */
public class Smeltery
{
	public static final List<Smeltery> meltings = new ArrayList<Smeltery>();
	/** Each entry: the result, then the fluids mixed. */
	public static final List<FluidStack[]> alloys = new ArrayList<FluidStack[]>();

	public final ItemStack input;
	public final FluidStack result;

	private Smeltery(ItemStack input, Block renderBlock, int renderMeta, int temperature, FluidStack result)
	{
		// Drops the render block, metadata and temperature, unlike the real Smeltery, which keeps
		// them for each melting.
		this.input = input;
		this.result = result;
	}

	public static void addMelting(ItemStack input, Block block, int metadata, int temperature, FluidStack liquid)
	{
		meltings.add(new Smeltery(input, block, metadata, temperature, liquid));
	}

	public static void addMelting(Block block, int metadata, int temperature, FluidStack liquid)
	{
		addMelting(new ItemStack(block, 1, metadata), block, metadata, temperature, liquid);
	}

	public static void addMelting(FluidType type, ItemStack input, int temperatureDifference, int fluidAmount)
	{
		addMelting(input, type.renderBlock, type.renderMeta, type.baseTemperature + temperatureDifference, new FluidStack(type.fluid, fluidAmount));
	}

	public static void addAlloyMixing(FluidStack result, FluidStack... mixers)
	{
		FluidStack[] entry = new FluidStack[mixers.length + 1];
		entry[0] = result;
		System.arraycopy(mixers, 0, entry, 1, mixers.length);
		alloys.add(entry);
	}
}
