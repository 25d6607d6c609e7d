// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class WorldGenLiquids extends WorldGenerator
{
	private final Block field_150521_a;

	public WorldGenLiquids(Block liquid) { this.field_150521_a = liquid; }

	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		Block stone = Blocks.field_150348_b;
		if (world.func_147439_a(x, y + 1, z) != stone || world.func_147439_a(x, y - 1, z) != stone) return false;
		if (world.func_147439_a(x, y, z).func_149688_o() != Material.field_151579_a && world.func_147439_a(x, y, z) != stone) return false;
		int stones = 0, air = 0;
		int[][] sides = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
		for (int[] s : sides)
		{
			if (world.func_147439_a(x + s[0], y, z + s[1]) == stone) ++stones;
			if (world.func_147437_c(x + s[0], y, z + s[1])) ++air;
		}
		if (stones == 3 && air == 1)
		{
			world.func_147465_d(x, y, z, this.field_150521_a, 0, 2);
			// Vanilla makes scheduled updates immediate around this call; this stub runs the one
			// update tick plainly.
			this.field_150521_a.func_149674_a(world, x, y, z, rand);
		}
		return true;
	}
}
