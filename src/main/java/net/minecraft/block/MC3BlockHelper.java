package net.minecraft.block;

import net.minecraft.item.ItemStack;

/**
 * The mod's own helper placed in Minecraft's package to reach protected members of blocks.
 */
public class MC3BlockHelper
{
	/** The stack a silk-touch harvest of the block with this metadata gives. */
	public static ItemStack createStackedBlock(Block block, int meta)
	{
		return block.func_149644_j(meta);
	}
}
