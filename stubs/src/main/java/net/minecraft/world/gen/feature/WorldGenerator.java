// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public abstract class WorldGenerator
{
	private final boolean field_76488_a;

	public WorldGenerator() { this(false); }
	public WorldGenerator(boolean notify) { this.field_76488_a = notify; }

	public abstract boolean func_76484_a(World world, Random rand, int x, int y, int z);

	protected void func_150516_a(World world, int x, int y, int z, Block block, int meta) { world.func_147465_d(x, y, z, block, meta, this.field_76488_a ? 3 : 2); }
}
