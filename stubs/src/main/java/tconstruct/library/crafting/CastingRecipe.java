// Stand-in for the Tinkers' Construct API (stubs/): the members the mod calls.
package tconstruct.library.crafting;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/** Pouring castingMetal on cast (null: none) gives the output after coolTime ticks. */
public class CastingRecipe
{
	public final ItemStack output;
	public final FluidStack castingMetal;
	public final ItemStack cast;
	public final boolean consumeCast;
	public final int coolTime;

	public CastingRecipe(ItemStack output, FluidStack castingMetal, ItemStack cast, boolean consumeCast, int coolTime)
	{
		this.output = output;
		this.castingMetal = castingMetal;
		this.cast = cast;
		this.consumeCast = consumeCast;
		this.coolTime = coolTime;
	}

	public ItemStack getResult()
	{
		return output.func_77946_l();
	}
}
