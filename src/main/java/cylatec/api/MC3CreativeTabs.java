/*
 * Declares the mod's four creative tabs; each is a Tab whose kind number picks the icon item in
 * one switch, so a new tab needs both a new constant and a new case.
 */
package cylatec.api;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * The mod's creative tabs. Each icon is read when the tab is first drawn, after the items exist.
 */
public class MC3CreativeTabs
{
	public static final CreativeTabs MetroidCubedBlocks = new Tab("mc3.blocks", 0);
	public static final CreativeTabs MetroidCubedSuits = new Tab("mc3.suits", 1);
	public static final CreativeTabs MetroidCubedWeapons = new Tab("mc3.weapons", 2);
	public static final CreativeTabs MetroidCubedUpgrades = new Tab("mc3.upgrades", 3);
	
	/**
	 * Labels are the translation keys of the tab names.
	 */
	private static class Tab extends CreativeTabs
	{
		private final int kind;
		
		private Tab(String label, int kind)
		{
			super(label);
			this.kind = kind;
		}
		
		@Override
		@SideOnly(Side.CLIENT)
		public Item func_78016_d()
		{
			switch (kind)
			{
			// The icon method returns an Item, so the block is given by its item form.
			case 0: return Item.func_150898_a(MC3Blocks.chozoore);
			case 1: return MC3Items.powerSuitHelmet;
			case 2: return MC3Items.beam;
			// Covers kind 3 and any unmatched number, so no kind is left without an icon.
			default: return MC3Items.missileExpansion;
			}
		}
	}
}
