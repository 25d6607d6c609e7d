// Stand-in for the Magical Crops API (stubs/): the members the mod calls.
package com.mark719.magicalcrops.handlers;

import net.minecraft.item.Item;

public class MSeeds
{
	public static Item MinicioSeeds = new Item();
	public static Item ObsidianSeeds = new Item();
}
