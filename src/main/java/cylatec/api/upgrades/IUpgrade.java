package cylatec.api.upgrades;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * An upgrade registered in {@link Upgrades}. Every method gets the held item and the four worn
 * armour pieces, any of which may be null.
 */
public interface IUpgrade
{
	/** Which panel of the upgrade screen lists the upgrade. */
	public static enum GuiCategory
	{
		MASTER, HELD_ITEM, HELMET, CHESTPLATE, LEGGINGS, BOOTS;
	}
	
	public GuiCategory getCategory();
	
	public String getLocalizedName(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots);
	
	/** Whether the upgrade could be on this equipment at all. */
	public boolean isApplicable(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots);
	
	public boolean hasUpgrade(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots);
	
	public boolean isEnabled(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots);
	
	public void setEnabled(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots, boolean enabled);
	
	/** Adds the upgrade; true when it was added. */
	public boolean tryAdd(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots);
	
	/** Adds the upgrade with everything it implies. */
	public boolean tryAddFull(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots);
	
	/** Takes the upgrade off and returns the items to give back. */
	public ItemStack[] tryRemove(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots);
	
	/** Takes the upgrade off with everything it implies and returns the items to give back. */
	public ItemStack[] tryRemoveFull(EntityPlayer player, ItemStack heldItem, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots);
}
