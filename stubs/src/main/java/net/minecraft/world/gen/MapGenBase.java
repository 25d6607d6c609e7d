// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world.gen;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.IChunkProvider;

public class MapGenBase
{
	protected int field_75040_a = 8;
	protected Random field_75038_b = new Random();
	protected World field_75039_c;

	public void func_151539_a(IChunkProvider provider, World world, int chunkX, int chunkZ, Block[] data)
	{
		int r = this.field_75040_a;
		this.field_75039_c = world;
		this.field_75038_b.setSeed(world.func_72905_C());
		long a = this.field_75038_b.nextLong(), b = this.field_75038_b.nextLong();
		for (int x = chunkX - r; x <= chunkX + r; ++x)
			for (int z = chunkZ - r; z <= chunkZ + r; ++z)
			{
				this.field_75038_b.setSeed(x * a ^ z * b ^ world.func_72905_C());
				this.func_151538_a(world, x, z, chunkX, chunkZ, data);
			}
	}

	protected void func_151538_a(World world, int x, int z, int chunkX, int chunkZ, Block[] data) {}

	/** Carves an ellipsoid (half widths hw, hh) around x, y, z within the chunk; shared by caves and ravines. */
	protected boolean carve(Block[] data, int chunkX, int chunkZ, double x, double y, double z, double hw, double hh, float[] rows)
	{
		int x0 = Math.max(floor(x - hw) - chunkX * 16 - 1, 0), x1 = Math.min(floor(x + hw) - chunkX * 16 + 1, 16);
		int y0 = Math.max(floor(y - hh) - 1, 1), y1 = Math.min(floor(y + hh) + 1, 248);
		int z0 = Math.max(floor(z - hw) - chunkZ * 16 - 1, 0), z1 = Math.min(floor(z + hw) - chunkZ * 16 + 1, 16);
		for (int lx = x0; lx < x1; ++lx)
			for (int lz = z0; lz < z1; ++lz)
				for (int ly = y1 + 1; ly >= y0 - 1; --ly)
					if (ly >= 0 && ly < 256 && this.isOceanBlock(data, (lx * 16 + lz) * 256 + ly, lx, ly, lz, chunkX, chunkZ)) return false;
		for (int lx = x0; lx < x1; ++lx)
		{
			double fx = (lx + chunkX * 16 + 0.5D - x) / hw;
			for (int lz = z0; lz < z1; ++lz)
			{
				double fz = (lz + chunkZ * 16 + 0.5D - z) / hw;
				if (fx * fx + fz * fz >= 1.0D) continue;
				boolean foundTop = false;
				for (int ly = y1 - 1; ly >= y0; --ly)
				{
					double fy = (ly + 0.5D - y) / hh;
					boolean inside = rows == null ? fy > -0.7D && fx * fx + fy * fy + fz * fz < 1.0D : (fx * fx + fz * fz) * rows[ly] + fy * fy / 6.0D < 1.0D;
					if (!inside) continue;
					int idx = (lx * 16 + lz) * 256 + ly;
					BiomeGenBase biome = this.field_75039_c.func_72807_a(lx + chunkX * 16, lz + chunkZ * 16);
					// Forge treats grass as the top block in the desert, beach and mushroom island
					// biomes; this stub always compares with the biome's own top block.
					if (data[idx] == biome.field_76752_A) foundTop = true;
					this.digBlock(data, idx, lx, ly, lz, chunkX, chunkZ, foundTop);
				}
			}
		}
		return true;
	}

	protected boolean isOceanBlock(Block[] data, int index, int x, int y, int z, int chunkX, int chunkZ) { return data[index] == Blocks.field_150358_i || data[index] == Blocks.field_150355_j; }

	protected void digBlock(Block[] data, int index, int x, int y, int z, int chunkX, int chunkZ, boolean foundTop)
	{
		BiomeGenBase biome = this.field_75039_c.func_72807_a(x + chunkX * 16, z + chunkZ * 16);
		// Likewise, unlike Forge, there is no grass and dirt substitution for those three biomes
		// here.
		Block top = biome.field_76752_A, filler = biome.field_76753_B, block = data[index];
		if (block == Blocks.field_150348_b || block == filler || block == top)
		{
			if (y < 10) data[index] = Blocks.field_150353_l;
			else
			{
				data[index] = null;
				if (foundTop && data[index - 1] == filler) data[index - 1] = top;
			}
		}
	}

	static int floor(double d) { return net.minecraft.util.MathHelper.func_76128_c(d); }
}
