/*
 * Null-safe static checks for whether a stack holds an IMetroidArmor item; the two-argument form
 * also requires that item's isSuit to accept the player.
 */
package cylatec.armor;

import cylatec.api.item.IMetroidArmor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class MetroidArmorHelper
{
	public static boolean isMetroidArmor(ItemStack stack)
	{
		return stack != null && stack.func_77973_b() instanceof IMetroidArmor;
	}
	
	public static boolean isMetroidArmor(ItemStack stack, EntityPlayer player)
	{
		if(stack != null && stack.func_77973_b() instanceof IMetroidArmor)
		{
			return ((IMetroidArmor)stack.func_77973_b()).isSuit(stack, player);
		}
		return false;
	}
}
