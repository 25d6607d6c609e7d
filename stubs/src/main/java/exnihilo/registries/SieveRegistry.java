// Stand-in for the Ex Nihilo API (stubs/): the members the mod calls.
package exnihilo.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Keeps what a sieve can yield from a block: each reward drops with chance 1 in rarity. */
public class SieveRegistry
{
	public static final List<SieveRegistry> rewards = new ArrayList<SieveRegistry>();

	public final Block source;
	public final int sourceMeta;
	public final Item item;
	public final int meta;
	public final int rarity;

	private SieveRegistry(Block source, int sourceMeta, Item item, int meta, int rarity)
	{
		this.source = source;
		this.sourceMeta = sourceMeta;
		this.item = item;
		this.meta = meta;
		this.rarity = rarity;
	}

	public static void register(Block source, int sourceMeta, Item output, int outputMeta, int rarity)
	{
		rewards.add(new SieveRegistry(source, sourceMeta, output, outputMeta, rarity));
	}

	/** One sieving of a block, as the sieve does it: each reward for it drops with chance 1 in rarity. */
	public static List<ItemStack> sieve(Block block, int meta, Random rand)
	{
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (SieveRegistry r : rewards)
			if (r.source == block && r.sourceMeta == meta && rand.nextInt(r.rarity) == 0)
				drops.add(new ItemStack(r.item, 1, r.meta));
		return drops;
	}
}
