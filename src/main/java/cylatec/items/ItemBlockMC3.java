package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.blocks.IBlockTooltip;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/**
 * The item form of every mod block: it places the block with the stack's damage as metadata and
 * shows the block's own tooltip lines.
 */
public class ItemBlockMC3 extends ItemBlock
{
	public ItemBlockMC3(Block block)
	{
		super(block);
		this.func_77627_a(true);
	}

	@Override
	public int func_77647_b(int damage)
	{
		return damage;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		if (field_150939_a instanceof IBlockTooltip)
			((IBlockTooltip)field_150939_a).addInformation(stack, player, list, advanced);
	}
}
