package cylatec.blocks;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** A block whose item shows extra tooltip lines. */
public interface IBlockTooltip
{
	public void addInformation(ItemStack stack, EntityPlayer player, List list, boolean advanced);
}
