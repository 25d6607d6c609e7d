// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;

/**
 * Only the items listed here have fields, unlike vanilla, which has one for every item.
 */
public class Items
{
	public static final Item field_151044_h = get("coal");
	public static final Item field_151045_i = get("diamond");
	public static final Item field_151042_j = get("iron_ingot");
	public static final Item field_151043_k = get("gold_ingot");
	public static final Item field_151055_y = get("stick");
	public static final ItemBucket field_151133_ar = (ItemBucket)get("bucket");
	public static final ItemBucket field_151131_as = (ItemBucket)get("water_bucket");
	public static final ItemBucket field_151129_at = (ItemBucket)get("lava_bucket");
	public static final Item field_151137_ax = get("redstone");
	public static final Item field_151117_aB = get("milk_bucket");
	public static final Item field_151100_aR = get("dye");
	public static final Item field_151072_bj = get("blaze_rod");
	public static final Item field_151063_bx = get("spawn_egg");

	private static Item get(String name)
	{
		return (Item)Item.field_150901_e.func_82594_a("minecraft:" + name);
	}
}
