// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class WorldGenLakes extends WorldGenerator
{
	private final Block field_150556_a;

	public WorldGenLakes(Block liquid) { this.field_150556_a = liquid; }

	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		x -= 8;
		z -= 8;
		while (y > 5 && world.func_147437_c(x, y, z)) --y;
		if (y <= 4) return false;
		y -= 4;
		boolean[] shape = new boolean[2048];
		int n = rand.nextInt(4) + 4;
		for (int i = 0; i < n; ++i)
		{
			double sx = rand.nextDouble() * 6.0D + 3.0D, sy = rand.nextDouble() * 4.0D + 2.0D, sz = rand.nextDouble() * 6.0D + 3.0D;
			double cx = rand.nextDouble() * (16.0D - sx - 2.0D) + 1.0D + sx / 2.0D, cy = rand.nextDouble() * (8.0D - sy - 4.0D) + 2.0D + sy / 2.0D, cz = rand.nextDouble() * (16.0D - sz - 2.0D) + 1.0D + sz / 2.0D;
			for (int a = 1; a < 15; ++a)
				for (int b = 1; b < 15; ++b)
					for (int c = 1; c < 7; ++c)
					{
						double dx = (a - cx) / (sx / 2.0D), dy = (c - cy) / (sy / 2.0D), dz = (b - cz) / (sz / 2.0D);
						if (dx * dx + dy * dy + dz * dz < 1.0D) shape[(a * 16 + b) * 8 + c] = true;
					}
		}
		for (int a = 0; a < 16; ++a)
			for (int b = 0; b < 16; ++b)
				for (int c = 0; c < 8; ++c)
				{
					boolean edge = !shape[(a * 16 + b) * 8 + c] && (a < 15 && shape[((a + 1) * 16 + b) * 8 + c] || a > 0 && shape[((a - 1) * 16 + b) * 8 + c] || b < 15 && shape[(a * 16 + b + 1) * 8 + c] || b > 0 && shape[(a * 16 + b - 1) * 8 + c] || c < 7 && shape[(a * 16 + b) * 8 + c + 1] || c > 0 && shape[(a * 16 + b) * 8 + c - 1]);
					if (!edge) continue;
					net.minecraft.block.material.Material m = world.func_147439_a(x + a, y + c, z + b).func_149688_o();
					if (c >= 4 && m.func_76224_d()) return false;
					if (c < 4 && !m.func_76220_a() && world.func_147439_a(x + a, y + c, z + b) != this.field_150556_a) return false;
				}
		// Only the shape is filled here; vanilla then also turns exposed dirt beside the lake into
		// grass, may turn solid edge blocks of lava lakes into stone and freezes cold water.
		for (int a = 0; a < 16; ++a)
			for (int b = 0; b < 16; ++b)
				for (int c = 0; c < 8; ++c)
					if (shape[(a * 16 + b) * 8 + c]) world.func_147465_d(x + a, y + c, z + b, c >= 4 ? Blocks.field_150350_a : this.field_150556_a, 0, 2);
		return true;
	}
}
