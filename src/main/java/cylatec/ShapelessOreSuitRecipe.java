package cylatec;

import java.util.List;

import cylatec.utils.Util;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapelessRecipes;

/**
 * A shapeless recipe that upgrades a suit piece: the result takes over the data (energy, tanks,
 * upgrades, colour) of the ingredient whose item is the given suit item.
 */
public class ShapelessOreSuitRecipe extends ShapelessRecipes
{
	private final Item item;

	public ShapelessOreSuitRecipe(Item item, ItemStack result, List<ItemStack> ingredients)
	{
		super(result, ingredients);
		this.item = item;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting grid)
	{
		ItemStack result = func_77571_b().func_77946_l();
		for (int i = 0; i < grid.func_70302_i_(); i++)
		{
			ItemStack stack = grid.func_70301_a(i);
			if (stack != null && stack.func_77973_b() == item && stack.func_77978_p() != null)
				result.func_77982_d(Util.mergeTags(result.func_77978_p(), stack.func_77978_p()));
		}
		return result;
	}
}
