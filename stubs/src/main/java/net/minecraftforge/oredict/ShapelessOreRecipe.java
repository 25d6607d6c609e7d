// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/** Ingredients in any order; a String ingredient is any stack registered under that ore name. */
public class ShapelessOreRecipe implements IRecipe
{
	protected ItemStack output = null;
	protected ArrayList<Object> input = new ArrayList<Object>();

	public ItemStack func_77571_b()
	{
		return output;
	}

	public ItemStack func_77572_b(InventoryCrafting grid)
	{
		return output.func_77946_l();
	}

	@SuppressWarnings("unchecked")
	public boolean func_77569_a(InventoryCrafting grid, World world)
	{
		ArrayList<Object> required = new ArrayList<Object>(input);
		for (int x = 0; x < grid.func_70302_i_(); x++)
		{
			ItemStack slot = grid.func_70301_a(x);
			if (slot == null)
				continue;
			boolean inRecipe = false;
			Iterator<Object> req = required.iterator();
			while (req.hasNext())
			{
				boolean match = false;
				Object next = req.next();
				if (next instanceof ItemStack)
					match = OreDictionary.itemMatches((ItemStack)next, slot, false);
				else if (next instanceof ArrayList)
					for (Iterator<ItemStack> itr = ((ArrayList<ItemStack>)next).iterator(); itr.hasNext() && !match;)
						match = OreDictionary.itemMatches(itr.next(), slot, false);
				if (match)
				{
					inRecipe = true;
					required.remove(next);
					break;
				}
			}
			if (!inRecipe)
				return false;
		}
		return required.isEmpty();
	}
}
