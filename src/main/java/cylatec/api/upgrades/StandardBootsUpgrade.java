/*
 * Binds a standard upgrade to the worn boots. getStack picks boots, and StandardItemUpgrade does
 * the storing, naming and removal on that stack.
 */
package cylatec.api.upgrades;

import net.minecraft.item.ItemStack;

/**
 * An upgrade stored on the boots stack.
 */
public class StandardBootsUpgrade extends StandardItemUpgrade
{
	/**
	 * With no category given, getLocalizedName shows the upgrade's name alone.
	 */
	public StandardBootsUpgrade(ItemStack icon, String key, String upgradeLang)
	{
		this(icon, key, upgradeLang, null);
	}
	
	public StandardBootsUpgrade(ItemStack icon, String key, String upgradeLang, String itemCategory)
	{
		super(icon, key, upgradeLang, itemCategory);
	}
	
	@Override
	public GuiCategory getCategory()
	{
		return GuiCategory.BOOTS;
	}
	
	@Override
	protected ItemStack getStack(ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		return boots;
	}
}
