// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager
{
	private static final CraftingManager field_77598_a = new CraftingManager();
	/**
	 * Starts empty here, unlike Minecraft, whose constructor fills it with the vanilla recipes.
	 */
	private final List field_77597_b = new ArrayList();

	public static CraftingManager func_77594_a() { return field_77598_a; }

	/** Rows of characters, then character and item, block (any damage) or stack pairs. */
	public ShapedRecipes func_92103_a(ItemStack output, Object... params)
	{
		String shape = "";
		int i = 0, width = 0, height = 0;
		if (params[i] instanceof String[])
		{
			for (String row : (String[])params[i++])
			{
				height++;
				width = row.length();
				shape += row;
			}
		}
		else
		{
			while (params[i] instanceof String)
			{
				String row = (String)params[i++];
				height++;
				width = row.length();
				shape += row;
			}
		}
		Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
		for (; i < params.length; i += 2)
		{
			Character c = (Character)params[i];
			ItemStack stack = null;
			if (params[i + 1] instanceof Item) stack = new ItemStack((Item)params[i + 1]);
			else if (params[i + 1] instanceof Block) stack = new ItemStack((Block)params[i + 1], 1, 32767);
			else if (params[i + 1] instanceof ItemStack) stack = (ItemStack)params[i + 1];
			keys.put(c, stack);
		}
		ItemStack[] items = new ItemStack[width * height];
		for (int j = 0; j < width * height; j++)
		{
			char c = shape.charAt(j);
			items[j] = keys.containsKey(c) ? keys.get(c).func_77946_l() : null;
		}
		ShapedRecipes recipe = new ShapedRecipes(width, height, items, output);
		field_77597_b.add(recipe);
		return recipe;
	}

	/**
	 * Unlike Minecraft, this skips the check that turns two damaged copies of one repairable item
	 * into one repaired item before the recipes are tried.
	 */
	public ItemStack func_82787_a(InventoryCrafting grid, World world)
	{
		for (Object o : field_77597_b)
		{
			IRecipe recipe = (IRecipe)o;
			if (recipe.func_77569_a(grid, world)) return recipe.func_77572_b(grid);
		}
		return null;
	}
}
