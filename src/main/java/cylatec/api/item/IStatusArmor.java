package cylatec.api.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Armour with its own picture in the upgrade screen's status panel.
 */
public interface IStatusArmor
{
	@SideOnly(Side.CLIENT)
	public ResourceLocation getStatusTex(ItemStack stack);
}
