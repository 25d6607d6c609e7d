/*
 * Swaps the item of each worn armour stack in place between two suits. wears tests every piece
 * against a suit by index. tryAdd and tryRemove use it to check the starting suit, then call swap,
 * which changes only the item, so each stack keeps its count. Wearing either suit makes the
 * upgrade applicable, and wearing upgraded counts as having it.
 */
package cylatec.api.upgrades;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

/**
 * Turns a whole worn suit into another: each piece of oldSuit (helmet, chestplate, leggings,
 * boots) becomes the piece of upgraded at the same index, keeping its damage and data.
 */
public class StandardSuitUpgrade implements IUpgrade
{
	public final ItemStack icon;
	public final String lang;
	/**
	 * Indexed as helmet, chestplate, leggings, boots. Only the first length pieces are tested and
	 * swapped, so each array must hold at most four items.
	 */
	public final Item[] oldSuit, upgraded;
	
	public StandardSuitUpgrade(ItemStack icon, String lang, Item[] oldSuit, Item[] upgraded)
	{
		this.icon = icon;
		this.lang = lang;
		this.oldSuit = oldSuit;
		this.upgraded = upgraded;
	}
	
	/** Whether every worn piece is the matching piece of suit. */
	private static boolean wears(Item[] suit, ItemStack... armor)
	{
		// A null slot means the suit is not worn, so an empty slot ends the test with false before
		// any item is read.
		for (int i = 0; i < suit.length; i++)
			if (armor[i] == null || armor[i].func_77973_b() != suit[i]) return false;
		return true;
	}
	
	private static void swap(Item[] suit, ItemStack... armor)
	{
		// No null test here: callers run wears on the same pieces first, which proves each stack
		// non-null.
		for (int i = 0; i < suit.length; i++)
			armor[i].func_150996_a(suit[i]);
	}
	
	@Override
	public GuiCategory getCategory()
	{
		return GuiCategory.MASTER;
	}
	
	@Override
	public String getLocalizedName(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		return StatCollector.func_74838_a(lang);
	}
	
	@Override
	public boolean isApplicable(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		// Either suit counts, so the upgrade stays applicable once the upgraded form is worn,
		// which is where tryRemove acts.
		return wears(oldSuit, helmet, chestplate, leggings, boots) || wears(upgraded, helmet, chestplate, leggings, boots);
	}
	
	@Override
	public boolean hasUpgrade(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		return wears(upgraded, helmet, chestplate, leggings, boots);
	}
	
	/** A suit upgrade cannot be switched off. */
	@Override
	public boolean isEnabled(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		return hasUpgrade(player, heldItem, helmet, chestplate, leggings, boots);
	}
	
	@Override
	public void setEnabled(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots, boolean enabled) {}
	
	@Override
	public boolean tryAdd(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		// Any missing or mismatched piece returns false before the swap, so no stack is changed.
		if (!wears(oldSuit, helmet, chestplate, leggings, boots)) return false;
		swap(upgraded, helmet, chestplate, leggings, boots);
		return true;
	}
	
	@Override
	public boolean tryAddFull(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		return tryAdd(player, heldItem, helmet, chestplate, leggings, boots);
	}
	
	@Override
	public ItemStack[] tryRemove(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		// Returns an empty array, not null, when the upgraded suit is not worn, so callers can
		// loop over the result either way.
		if (!wears(upgraded, helmet, chestplate, leggings, boots)) return new ItemStack[0];
		swap(oldSuit, helmet, chestplate, leggings, boots);
		return new ItemStack[] {icon.func_77946_l()};
	}
	
	@Override
	public ItemStack[] tryRemoveFull(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		return tryRemove(player, heldItem, helmet, chestplate, leggings, boots);
	}
}
