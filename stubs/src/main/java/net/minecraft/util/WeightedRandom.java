// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

import java.util.Collection;
import java.util.Random;

public class WeightedRandom
{
	public static int func_76272_a(Collection items)
	{
		int total = 0;
		for (Object o : items) total += ((Item)o).field_76292_a;
		return total;
	}

	public static Item func_76271_a(Random rand, Collection items)
	{
		int total = func_76272_a(items);
		if (total <= 0) throw new IllegalArgumentException();
		int pick = rand.nextInt(total);
		for (Object o : items)
		{
			pick -= ((Item)o).field_76292_a;
			if (pick < 0) return (Item)o;
		}
		return null;
	}

	public static class Item
	{
		public int field_76292_a;

		public Item(int weight)
		{
			field_76292_a = weight;
		}
	}
}
