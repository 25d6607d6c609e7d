package cylatec.api.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * An item whose stacks carry named upgrades that can be switched on and off. The player may be
 * null.
 */
public interface IItemUpgradable
{
	/** Adds the upgrade; false when the stack already has it or cannot take it. */
	public boolean applyUpgrade(ItemStack stack, String upgrade, EntityPlayer player);
	public void removeUpgrade(ItemStack stack, String upgrade, EntityPlayer player);
	public boolean hasUpgrade(ItemStack stack, String upgrade, EntityPlayer player);
	public boolean upgradeEnabled(ItemStack stack, String upgrade, EntityPlayer player);
	public void setEnabled(ItemStack stack, String upgrade, EntityPlayer player, boolean enabled);
}
