// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world.biome;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class BiomeGenBase
{
	private static final BiomeGenBase[] field_76773_a = new BiomeGenBase[256];
	public static final BiomeGenBase field_76772_c = new BiomeGenBase(1).func_76735_a("Plains");
	public static final BiomeGenBase field_76769_d = new BiomeGenBase(2).func_76735_a("Desert").sand();
	public static final BiomeGenBase field_76789_p = new BiomeGenBase(14).func_76735_a("MushroomIsland");
	public static final BiomeGenBase field_76787_r = new BiomeGenBase(16).func_76735_a("Beach").sand();

	public String field_76791_y;
	public final int field_76756_M;
	public Block field_76752_A = Blocks.field_150349_c;
	public Block field_76753_B = Blocks.field_150346_d;
	public float field_76750_F = 0.5F;
	public float field_76751_G = 0.5F;
	public BiomeDecorator field_76760_I;

	protected java.util.List field_76761_J = new java.util.ArrayList();
	protected java.util.List field_76762_K = new java.util.ArrayList();
	protected java.util.List field_76755_L = new java.util.ArrayList();
	protected java.util.List field_82914_M = new java.util.ArrayList();

	public BiomeGenBase(int id) { this(id, true); }

	public java.util.List func_76747_a(net.minecraft.entity.EnumCreatureType type)
	{
		switch (type)
		{
			case monster: return this.field_76761_J;
			case creature: return this.field_76762_K;
			case waterCreature: return this.field_76755_L;
			default: return this.field_82914_M;
		}
	}

	public static class SpawnListEntry extends net.minecraft.util.WeightedRandom.Item
	{
		public Class field_76300_b;
		public int field_76301_c;
		public int field_76299_d;

		public SpawnListEntry(Class cls, int weight, int min, int max)
		{
			super(weight);
			this.field_76300_b = cls;
			this.field_76301_c = min;
			this.field_76299_d = max;
		}
	}

	public BiomeGenBase(int id, boolean register)
	{
		this.field_76756_M = id;
		if (register) field_76773_a[id] = this;
		this.field_76760_I = this.func_76729_a();
	}

	private BiomeGenBase sand()
	{
		this.field_76752_A = this.field_76753_B = Blocks.field_150354_m;
		return this;
	}

	public BiomeDecorator func_76729_a() { return new BiomeDecorator(); }
	public BiomeGenBase func_76735_a(String name) { this.field_76791_y = name; return this; }
	public final float func_150564_a(int x, int y, int z) { return y > 64 ? this.field_76750_F - (y - 64) * 0.05F / 30.0F : this.field_76750_F; }
}
