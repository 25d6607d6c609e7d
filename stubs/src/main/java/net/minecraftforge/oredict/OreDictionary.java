// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class OreDictionary
{
	private static final List<String> idToName = new ArrayList<String>();
	private static final Map<String, Integer> nameToId = new HashMap<String, Integer>();
	private static final List<ArrayList<ItemStack>> idToStack = new ArrayList<ArrayList<ItemStack>>();

	public static int getOreID(String name)
	{
		Integer val = nameToId.get(name);
		if (val == null)
		{
			idToName.add(name);
			val = idToName.size() - 1;
			nameToId.put(name, val);
			idToStack.add(new ArrayList<ItemStack>());
		}
		return val;
	}

	public static void registerOre(String name, ItemStack ore)
	{
		if ("Unknown".equals(name))
			return;
		// Posts no ore-registered event, unlike Forge, which does so after adding the copy.
		idToStack.get(getOreID(name)).add(ore.func_77946_l());
	}
}
