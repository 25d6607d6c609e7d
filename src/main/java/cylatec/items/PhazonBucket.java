package cylatec.items;

import cylatec.api.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBucket;

/** A bucket of phazon: places the phazon fluid like a water bucket. */
public class PhazonBucket extends ItemBucket
{
	public PhazonBucket(Block fluid)
	{
		super(fluid);
		this.func_111206_d("mc3:phazonbucket");
		this.func_77637_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
}
