package cylatec.blocks;

import cylatec.tileentity.TileEntityImitation;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A block that looks like and hosts another block. Using it with a block in hand while it imitates
 * nothing makes it imitate that block; its tile entity renderer draws the imitated block.
 */
public class ImitationBlock extends BlockTile
{
	public ImitationBlock()
	{
		super(Material.field_151576_e, TileEntityImitation.class);
		func_149711_c(2.0F);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz)
	{
		ItemStack held = player.func_70694_bm();
		TileEntity tile = world.func_147438_o(x, y, z);
		if (held == null || !(held.func_77973_b() instanceof ItemBlock) || !(tile instanceof TileEntityImitation)
				|| ((TileEntityImitation)tile).getBlock() != Blocks.field_150350_a) return false;
		Block block = Block.func_149634_a(held.func_77973_b());
		if (block instanceof ImitationBlock) return false;
		if (!world.field_72995_K) ((TileEntityImitation)tile).setBlockAndMetadata(block, held.func_77973_b().func_77647_b(held.func_77960_j()));
		return true;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public int func_149645_b()
	{
		return -1;
	}
}
