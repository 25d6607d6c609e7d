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

	public Block field_76752_A = Blocks.field_150349_c;
	public Block field_76753_B = Blocks.field_150346_d;
	public float field_76750_F = 0.5F;
	public BiomeDecorator field_76760_I;

	public BiomeGenBase(int id) { this(id, true); }

	public BiomeGenBase(int id, boolean register)
	{
		if (register) field_76773_a[id] = this;
		this.field_76760_I = this.func_76729_a();
	}

	private BiomeGenBase sand()
	{
		this.field_76752_A = this.field_76753_B = Blocks.field_150354_m;
		return this;
	}

	public BiomeDecorator func_76729_a() { return new BiomeDecorator(); }
	/**
	 * Name ignored here; vanilla stores it.
	 */
	public BiomeGenBase func_76735_a(String name) { return this; }
	/**
	 * Vanilla adds a noise term from x and z above y 64; here they are ignored.
	 */
	public final float func_150564_a(int x, int y, int z) { return y > 64 ? this.field_76750_F - (y - 64) * 0.05F / 30.0F : this.field_76750_F; }
}
