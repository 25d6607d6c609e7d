// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockBreakable extends Block
{
	protected BlockBreakable(String texture, Material material, boolean renderSides)
	{
		super(material);
	}
}
