// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe
{
	private final ItemStack field_77580_a;
	public final List field_77579_b;

	public ShapelessRecipes(ItemStack output, List input)
	{
		field_77580_a = output;
		field_77579_b = input;
	}

	public ItemStack func_77571_b() { return field_77580_a; }
	public ItemStack func_77572_b(InventoryCrafting grid) { return field_77580_a.func_77946_l(); }

	public boolean func_77569_a(InventoryCrafting grid, World world)
	{
		List left = new ArrayList(field_77579_b);
		for (int i = 0; i < grid.func_70302_i_(); i++)
		{
			ItemStack have = grid.func_70301_a(i);
			if (have == null) continue;
			boolean found = false;
			for (Object o : left)
			{
				ItemStack want = (ItemStack)o;
				if (have.func_77973_b() == want.func_77973_b() && (want.func_77960_j() == 32767 || have.func_77960_j() == want.func_77960_j()))
				{
					found = true;
					left.remove(want);
					break;
				}
			}
			if (!found) return false;
		}
		return left.isEmpty();
	}
}
