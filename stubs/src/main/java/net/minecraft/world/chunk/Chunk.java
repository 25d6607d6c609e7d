// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world.chunk;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/** One 16x256x16 column of blocks and metadata. */
public class Chunk
{
	private final Block[] blocks = new Block[65536];
	private final byte[] meta = new byte[65536];
	public boolean field_76646_k;

	public Chunk(World world, int x, int z)
	{
	}

	/** Chunk from generated data laid out as [x * 16 + z] * height + y, like vanilla. */
	public Chunk(World world, Block[] data, int x, int z)
	{
		this(world, x, z);
		int height = data.length / 256;
		for (int lx = 0; lx < 16; ++lx)
			for (int lz = 0; lz < 16; ++lz)
				for (int y = 0; y < height; ++y)
				{
					Block b = data[(lx * 16 + lz) * height + y];
					if (b != null && b != Blocks.field_150350_a) this.blocks[idx(lx, y, lz)] = b;
				}
	}

	private static int idx(int x, int y, int z) { return y << 8 | z << 4 | x; }

	public Block func_150810_a(int x, int y, int z)
	{
		Block b = y >= 0 && y < 256 ? this.blocks[idx(x, y, z)] : null;
		return b == null ? Blocks.field_150350_a : b;
	}

	public int func_76628_c(int x, int y, int z) { return y >= 0 && y < 256 ? this.meta[idx(x, y, z)] : 0; }

	public boolean func_150807_a(int x, int y, int z, Block block, int meta)
	{
		this.blocks[idx(x, y, z)] = block;
		this.meta[idx(x, y, z)] = (byte)(meta & 15);
		return true;
	}

	public boolean func_76589_b(int x, int y, int z, int meta)
	{
		this.meta[idx(x, y, z)] = (byte)(meta & 15);
		return true;
	}

}
