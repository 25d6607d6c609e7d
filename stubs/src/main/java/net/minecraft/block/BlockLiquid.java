// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class BlockLiquid extends Block
{
	protected BlockLiquid(Material material)
	{
		super(material);
		func_149675_a(true);
	}

	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) { return null; }
	public boolean func_149678_a(int meta, boolean liquid) { return liquid && meta == 0; }
	public int func_149645_b() { return 4; }
}
