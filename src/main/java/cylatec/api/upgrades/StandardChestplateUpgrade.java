/*
 * Binds a standard upgrade to the worn chestplate. getStack picks chestplate, and
 * StandardItemUpgrade does the storing, naming and removal on that stack.
 */
package cylatec.api.upgrades;

import net.minecraft.item.ItemStack;

/**
 * An upgrade stored on the chestplate stack.
 */
public class StandardChestplateUpgrade extends StandardItemUpgrade
{
	/**
	 * With no category given, getLocalizedName shows the upgrade's name alone.
	 */
	public StandardChestplateUpgrade(ItemStack icon, String key, String upgradeLang)
	{
		this(icon, key, upgradeLang, null);
	}
	
	public StandardChestplateUpgrade(ItemStack icon, String key, String upgradeLang, String itemCategory)
	{
		super(icon, key, upgradeLang, itemCategory);
	}
	
	@Override
	public GuiCategory getCategory()
	{
		return GuiCategory.CHESTPLATE;
	}
	
	@Override
	protected ItemStack getStack(ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		return chestplate;
	}
}
