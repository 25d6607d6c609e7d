// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world.gen;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

/** A flat world: bedrock, two dirt layers and grass (spawn height 4). */
public class ChunkProviderFlat implements IChunkProvider
{
	private final World field_73163_a;

	public ChunkProviderFlat(World world) { this.field_73163_a = world; }

	public boolean func_73149_a(int x, int z) { return true; }
	public Chunk func_73158_c(int x, int z) { return this.func_73154_d(x, z); }

	public Chunk func_73154_d(int x, int z)
	{
		Chunk c = new Chunk(this.field_73163_a, x, z);
		for (int lx = 0; lx < 16; ++lx)
			for (int lz = 0; lz < 16; ++lz)
			{
				c.func_150807_a(lx, 0, lz, Blocks.field_150357_h, 0);
				c.func_150807_a(lx, 1, lz, Blocks.field_150346_d, 0);
				c.func_150807_a(lx, 2, lz, Blocks.field_150346_d, 0);
				c.func_150807_a(lx, 3, lz, Blocks.field_150349_c, 0);
			}
		return c;
	}

	/**
	 * Populating does nothing in this stub, whereas vanilla's flat provider places its preset's
	 * structures, such as villages.
	 */
	public void func_73153_a(IChunkProvider provider, int x, int z) {}
	public boolean func_73156_b() { return false; }
	public boolean func_73157_c() { return true; }
	public String func_73148_d() { return "FlatLevelSource"; }
	public int func_73152_e() { return 0; }
	public void func_82695_e(int x, int z) {}
	public void func_104112_b() {}
}
