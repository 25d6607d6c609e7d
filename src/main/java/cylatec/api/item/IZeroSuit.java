package cylatec.api.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Armour that counts as a Zero Suit piece.
 */
public interface IZeroSuit
{
	public boolean isZeroSuit(ItemStack stack, EntityPlayer player);
}
