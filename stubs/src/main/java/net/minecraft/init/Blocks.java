// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;

/**
 * Only the blocks listed here have fields, unlike the vanilla class, which has a field for every
 * block.
 */
public class Blocks
{
	public static final Block field_150350_a = get("air");
	public static final Block field_150348_b = get("stone");
	public static final Block field_150349_c = get("grass");
	public static final Block field_150346_d = get("dirt");
	public static final Block field_150345_g = get("sapling");
	public static final Block field_150357_h = get("bedrock");
	public static final Block field_150358_i = get("flowing_water");
	public static final Block field_150355_j = get("water");
	public static final Block field_150356_k = get("flowing_lava");
	public static final Block field_150353_l = get("lava");
	public static final Block field_150354_m = get("sand");
	public static final Block field_150352_o = get("gold_ore");
	public static final Block field_150366_p = get("iron_ore");
	public static final Block field_150365_q = get("coal_ore");
	public static final Block field_150364_r = get("log");
	public static final Block field_150369_x = get("lapis_ore");
	public static final Block field_150368_y = get("lapis_block");
	public static final Block field_150320_F = get("sticky_piston");
	public static final Block field_150331_J = get("piston");
	public static final Block field_150343_Z = get("obsidian");
	public static final Block field_150478_aa = get("torch");
	public static final Block field_150480_ab = get("fire");
	public static final BlockChest field_150486_ae = (BlockChest)get("chest");
	public static final Block field_150488_af = get("redstone_wire");
	public static final Block field_150482_ag = get("diamond_ore");
	public static final Block field_150458_ak = get("farmland");
	public static final Block field_150470_am = get("lit_furnace");
	public static final Block field_150450_ax = get("redstone_ore");
	public static final Block field_150439_ay = get("lit_redstone_ore");
	public static final Block field_150429_aA = get("redstone_torch");
	public static final Block field_150431_aC = get("snow_layer");
	public static final Block field_150432_aD = get("ice");
	public static final Block field_150433_aE = get("snow");
	public static final Block field_150426_aN = get("glowstone");
	public static final Block field_150427_aO = get("portal");
	public static final Block field_150428_aP = get("lit_pumpkin");
	public static final Block field_150416_aS = get("powered_repeater");
	public static final Block field_150374_bv = get("lit_redstone_lamp");
	public static final Block field_150376_bx = get("wooden_slab");
	public static final Block field_150412_bA = get("emerald_ore");
	public static final Block field_150455_bV = get("powered_comparator");
	public static final Block field_150451_bX = get("redstone_block");
	public static final Block field_150449_bY = get("quartz_ore");
	public static final Block field_150402_ci = get("coal_block");

	private static Block get(String name)
	{
		return (Block)Block.field_149771_c.func_82594_a("minecraft:" + name);
	}
}
