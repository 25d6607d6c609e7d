package cylatec.api.upgrades;

import net.minecraft.item.ItemStack;

/**
 * An upgrade stored on the leggings stack.
 */
public class StandardLeggingsUpgrade extends StandardItemUpgrade
{
	public StandardLeggingsUpgrade(ItemStack icon, String previousLang, String upgradeLang)
	{
		this(icon, previousLang, upgradeLang, null);
	}
	
	public StandardLeggingsUpgrade(ItemStack icon, String previousLang, String upgradeLang, String itemCategory)
	{
		super(icon, previousLang, upgradeLang, itemCategory);
	}
	
	@Override
	public GuiCategory getCategory()
	{
		return GuiCategory.LEGGINGS;
	}
	
	@Override
	protected ItemStack getStack(ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		return leggings;
	}
}
