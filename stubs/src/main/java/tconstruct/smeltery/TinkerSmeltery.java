// Stand-in for the Tinkers' Construct API (stubs/): the members the mod calls.
package tconstruct.smeltery;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import tconstruct.library.TConstructRegistry;
import tconstruct.library.util.IPattern;
import tconstruct.tools.TinkerTools;

/** The smeltery's own fluids and metal casts, and its iron tool-part casting (iron is material 2). */
public class TinkerSmeltery
{
	public static class MetalPattern extends Item implements IPattern
	{
	}

	public static Item metalPattern = new MetalPattern();
	public static Fluid moltenIronFluid = fluid("iron.molten");
	public static Fluid moltenGoldFluid = fluid("gold.molten");
	public static Fluid moltenAlubrassFluid = fluid("aluminumbrass.molten");

	static
	{
		// Tool rod cast: half an ingot of iron poured on pattern 1.
		TConstructRegistry.getTableCasting().addCastingRecipe(new ItemStack(TinkerTools.toolRod, 1, 2), new FluidStack(moltenIronFluid, 72), new ItemStack(metalPattern, 1, 1), false, 50);
	}

	private static Fluid fluid(String name)
	{
		FluidRegistry.registerFluid(new Fluid(name)); // keeps an earlier fluid of that name
		return FluidRegistry.getFluid(name);
	}
}
