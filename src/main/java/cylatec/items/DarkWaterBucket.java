package cylatec.items;

import cylatec.api.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBucket;

/** A bucket of dark water: places the dark water fluid like a water bucket. */
public class DarkWaterBucket extends ItemBucket
{
	public DarkWaterBucket(Block fluid)
	{
		super(fluid);
		this.func_111206_d("mc3:darkwaterbucket");
		this.func_77637_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
