// Stand-in for the BuildCraft API (stubs/): the members the mod calls.
package buildcraft.api.transport;

import buildcraft.api.core.EnumColor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

public interface IInjectable
{
	boolean canInjectItems(ForgeDirection from);

	/** Returns how many of the stack's items were (or, when doAdd is false, would be) taken. */
	int injectItem(ItemStack stack, boolean doAdd, ForgeDirection from, EnumColor color);
}
