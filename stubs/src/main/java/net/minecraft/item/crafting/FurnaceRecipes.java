// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class FurnaceRecipes
{
	private static final FurnaceRecipes field_77606_a = new FurnaceRecipes();
	private final Map<ItemStack, ItemStack> field_77604_b = new HashMap<ItemStack, ItemStack>();

	public static FurnaceRecipes func_77602_a() { return field_77606_a; }

	public void func_151394_a(ItemStack input, ItemStack output, float xp)
	{
		field_77604_b.put(input, output);
	}
}
