// Stand-in for the Magical Crops API (stubs/): the members the mod calls.
package com.mark719.magicalcrops.handlers;

import net.minecraft.item.Item;

/** The essence tiers, lowest to highest. */
public class Essence
{
	public static Item AccioEssence = new Item();
	public static Item CrucioEssence = new Item();
	public static Item ImperioEssence = new Item();
	public static Item ZivicioEssence = new Item();
}
