// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderFlat;

public abstract class WorldProvider
{
	public World field_76579_a;
	public WorldChunkManager field_76578_c;
	public float[] field_76573_f = new float[16];
	public int field_76574_g;

	public final void func_76558_a(World world)
	{
		this.field_76579_a = world;
		this.func_76572_b();
		this.func_76556_a();
	}

	protected void func_76556_a()
	{
		for (int i = 0; i <= 15; ++i)
		{
			float f = 1.0F - i / 15.0F;
			this.field_76573_f[i] = (1.0F - f) / (f * 3.0F + 1.0F);
		}
	}

	protected void func_76572_b() { this.field_76578_c = new WorldChunkManager(); }
	/**
	 * Always flat terrain in this stub, while vanilla picks the generator from the world type.
	 */
	public IChunkProvider func_76555_c() { return new ChunkProviderFlat(this.field_76579_a); }
	public boolean func_76569_d() { return true; }
	public boolean func_76567_e() { return true; }
	public abstract String func_80007_l();
	public void setDimension(int dim) { this.field_76574_g = dim; }
	public BiomeGenBase getBiomeGenForCoords(int x, int z) { return this.field_76578_c.func_76935_a(x, z); }
}
