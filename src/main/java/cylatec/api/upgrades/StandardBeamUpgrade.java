/*
 * Binds a standard upgrade to the held item. getStack picks heldItem, and StandardItemUpgrade does
 * the storing, naming and removal on that stack.
 */
package cylatec.api.upgrades;

import net.minecraft.item.ItemStack;

/**
 * An upgrade stored on the heldItem stack.
 */
public class StandardBeamUpgrade extends StandardItemUpgrade
{
	/**
	 * With no category given, getLocalizedName shows the upgrade's name alone.
	 */
	public StandardBeamUpgrade(ItemStack icon, String key, String upgradeLang)
	{
		this(icon, key, upgradeLang, null);
	}
	
	public StandardBeamUpgrade(ItemStack icon, String key, String upgradeLang, String itemCategory)
	{
		super(icon, key, upgradeLang, itemCategory);
	}
	
	@Override
	public GuiCategory getCategory()
	{
		return GuiCategory.HELD_ITEM;
	}
	
	@Override
	protected ItemStack getStack(ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		return heldItem;
	}
}
