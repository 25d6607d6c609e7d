package cylatec.api.upgrades;

import net.minecraft.item.ItemStack;

/**
 * An upgrade stored on the boots stack.
 */
public class StandardBootsUpgrade extends StandardItemUpgrade
{
	public StandardBootsUpgrade(ItemStack icon, String previousLang, String upgradeLang)
	{
		this(icon, previousLang, upgradeLang, null);
	}
	
	public StandardBootsUpgrade(ItemStack icon, String previousLang, String upgradeLang, String itemCategory)
	{
		super(icon, previousLang, upgradeLang, itemCategory);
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
