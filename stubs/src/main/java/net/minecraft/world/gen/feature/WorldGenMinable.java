// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class WorldGenMinable extends WorldGenerator
{
	private final Block field_150519_a;
	private final int field_76541_b;
	private final Block field_150518_c;
	private int mineableBlockMeta;

	public WorldGenMinable(Block block, int number) { this(block, number, Blocks.field_150348_b); }
	public WorldGenMinable(Block block, int number, Block target) { this.field_150519_a = block; this.field_76541_b = number; this.field_150518_c = target; }
	public WorldGenMinable(Block block, int meta, int number, Block target) { this(block, number, target); this.mineableBlockMeta = meta; }

	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		int n = this.field_76541_b;
		float f = rand.nextFloat() * (float)Math.PI;
		double x0 = x + 8 + MathHelper.func_76126_a(f) * n / 8.0F, x1 = x + 8 - MathHelper.func_76126_a(f) * n / 8.0F;
		double z0 = z + 8 + MathHelper.func_76134_b(f) * n / 8.0F, z1 = z + 8 - MathHelper.func_76134_b(f) * n / 8.0F;
		double y0 = y + rand.nextInt(3) - 2, y1 = y + rand.nextInt(3) - 2;
		for (int l = 0; l <= n; ++l)
		{
			double cx = x0 + (x1 - x0) * l / n, cy = y0 + (y1 - y0) * l / n, cz = z0 + (z1 - z0) * l / n;
			double s = rand.nextDouble() * n / 16.0D;
			double w = (MathHelper.func_76126_a(l * (float)Math.PI / n) + 1.0F) * s + 1.0D, h = w;
			for (int bx = MathHelper.func_76128_c(cx - w / 2.0D); bx <= MathHelper.func_76128_c(cx + w / 2.0D); ++bx)
			{
				double dx = (bx + 0.5D - cx) / (w / 2.0D);
				if (dx * dx >= 1.0D) continue;
				for (int by = MathHelper.func_76128_c(cy - h / 2.0D); by <= MathHelper.func_76128_c(cy + h / 2.0D); ++by)
				{
					double dy = (by + 0.5D - cy) / (h / 2.0D);
					if (dx * dx + dy * dy >= 1.0D) continue;
					for (int bz = MathHelper.func_76128_c(cz - w / 2.0D); bz <= MathHelper.func_76128_c(cz + w / 2.0D); ++bz)
					{
						double dz = (bz + 0.5D - cz) / (w / 2.0D);
						// Forge asks the found block whether it is replaceable for ore generation
						// against the target; this stub only tests equality, so blocks that
						// override that check differ.
						if (dx * dx + dy * dy + dz * dz < 1.0D && world.func_147439_a(bx, by, bz) == this.field_150518_c)
							world.func_147465_d(bx, by, bz, this.field_150519_a, this.mineableBlockMeta, 2);
					}
				}
			}
		}
		return true;
	}
}
