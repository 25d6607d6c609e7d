/*
 * Stores an upgrade as a key on one equipment stack and passes each operation on to that stack's
 * IItemUpgradable item. Subclasses only choose the stack through getStack. Every other stack
 * method calls getStack first, then hands the stack, key and player to the item. isApplicable is
 * the only method that tests for a null stack or an item of another type. It has to pass first,
 * because the other methods cast the item straight away.
 */
package cylatec.api.upgrades;

import cylatec.api.item.IItemUpgradable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

/**
 * An upgrade stored under one key on one stack whose item is an {@link IItemUpgradable}. Removing
 * it gives back a copy of the icon stack, the upgrade item.
 */
public abstract class StandardItemUpgrade implements IUpgrade
{
	/**
	 * tryRemove gives back a copy of this stack on each call.
	 */
	public final ItemStack icon;
	/** The key the item stores the upgrade under. */
	public final String key;
	/**
	 * This is the unlocalized key of the upgrade's own name, translated in getLocalizedName.
	 */
	public final String lang;
	/** Unlocalized category shown before the name, or null. */
	public final String itemCategory;
	
	public StandardItemUpgrade(ItemStack icon, String key, String upgradeLang, String itemCategory)
	{
		this.icon = icon;
		this.key = key;
		this.lang = upgradeLang;
		this.itemCategory = itemCategory;
	}
	
	/** The stack this upgrade lives on. */
	protected abstract ItemStack getStack(ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots);
	
	/**
	 * The stack's item is cast without a test; isApplicable is where its type is checked.
	 */
	private IItemUpgradable item(ItemStack stack)
	{
		return (IItemUpgradable) stack.func_77973_b();
	}
	
	@Override
	public String getLocalizedName(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		String name = StatCollector.func_74838_a(lang);
		// If itemCategory translates to "Boots" and lang to "Jump", the result is "Boots: Jump". A
		// null category gives just "Jump".
		return itemCategory == null ? name : StatCollector.func_74838_a(itemCategory) + ": " + name;
	}
	
	@Override
	public boolean isApplicable(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		ItemStack stack = getStack(heldItem, helmet, chestplate, leggings, boots);
		// A null stack stops the check early, so the instanceof test only runs on a real stack.
		return stack != null && stack.func_77973_b() instanceof IItemUpgradable;
	}
	
	@Override
	public boolean hasUpgrade(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		ItemStack stack = getStack(heldItem, helmet, chestplate, leggings, boots);
		// The key and player are passed straight on, and the item decides what counts as having
		// the upgrade.
		return item(stack).hasUpgrade(stack, key, player);
	}
	
	@Override
	public boolean isEnabled(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		ItemStack stack = getStack(heldItem, helmet, chestplate, leggings, boots);
		return item(stack).upgradeEnabled(stack, key, player);
	}
	
	@Override
	public void setEnabled(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots, boolean enabled)
	{
		ItemStack stack = getStack(heldItem, helmet, chestplate, leggings, boots);
		item(stack).setEnabled(stack, key, player, enabled);
	}
	
	@Override
	public boolean tryAdd(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		ItemStack stack = getStack(heldItem, helmet, chestplate, leggings, boots);
		return item(stack).applyUpgrade(stack, key, player);
	}
	
	@Override
	public boolean tryAddFull(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		// Nothing else is implied here, so the full form does the same as tryAdd.
		return tryAdd(player, heldItem, helmet, chestplate, leggings, boots);
	}
	
	@Override
	public ItemStack[] tryRemove(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		ItemStack stack = getStack(heldItem, helmet, chestplate, leggings, boots);
		item(stack).removeUpgrade(stack, key, player);
		// The result of removeUpgrade is not read, so every call returns a one-element array
		// holding the icon copy.
		return new ItemStack[] {icon.func_77946_l()};
	}
	
	@Override
	public ItemStack[] tryRemoveFull(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots)
	{
		// The full form does the same as tryRemove and returns the same array.
		return tryRemove(player, heldItem, helmet, chestplate, leggings, boots);
	}
}
