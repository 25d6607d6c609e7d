/*
 * A small centred pipe block whose tile entity carries travelling stacks. When the block is
 * broken, every stack is dropped before the tile entity goes.
 */
package cylatec.blocks;

import cylatec.tileentity.transport.IItemPipe;
import cylatec.tileentity.transport.TravelingStack;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** A thin pipe holding a pipe tile entity, drawn by its renderer; breaking it drops what it carries. */
public class PipeBlock extends BlockTile
{
	public PipeBlock(Class<? extends TileEntity> tile)
	{
		super(Material.field_151592_s, tile);
		func_149711_c(0.5F);
		// Bounds run from 0.25 to 0.75 on every axis, a cube half a block wide in the middle.
		func_149676_a(0.25F, 0.25F, 0.25F, 0.75F, 0.75F, 0.75F);
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		if (tile instanceof IItemPipe)
			for (TravelingStack stack : new ArrayList<TravelingStack>(((IItemPipe)tile).stacks()))
				stack.drop((IItemPipe)tile);
		// The super call runs last, so the stacks are still readable above.
		super.func_149749_a(world, x, y, z, block, meta);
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
