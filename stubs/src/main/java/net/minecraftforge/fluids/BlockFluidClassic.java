// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.fluids;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Source blocks (meta 0) spread like water: down first, else sideways with meta rising by one a block
 * until quantaPerBlock; cut-off flows decay. Plain: sideways flow goes to every open side.
 */
public class BlockFluidClassic extends BlockFluidBase
{
	public BlockFluidClassic(Fluid fluid, Material material)
	{
		super(fluid, material);
	}

	public int getQuantaValue(IBlockAccess world, int x, int y, int z)
	{
		Block block = world.func_147439_a(x, y, z);
		if (block == Blocks.field_150350_a)
			return 0;
		if (block != this)
			return -1;
		return quantaPerBlock - world.func_72805_g(x, y, z);
	}

	public boolean func_149678_a(int meta, boolean fullHit)
	{
		return fullHit && meta == 0;
	}

	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
		int quantaRemaining = quantaPerBlock - world.func_72805_g(x, y, z);
		if (quantaRemaining < quantaPerBlock)
		{
			int expQuanta;
			int y2 = y - densityDir;
			if (world.func_147439_a(x, y2, z) == this || world.func_147439_a(x - 1, y2, z) == this || world.func_147439_a(x + 1, y2, z) == this || world.func_147439_a(x, y2, z - 1) == this || world.func_147439_a(x, y2, z + 1) == this)
				expQuanta = quantaPerBlock - 1;
			else
			{
				int maxQuanta = -100;
				maxQuanta = getLargerQuanta(world, x - 1, y, z, maxQuanta);
				maxQuanta = getLargerQuanta(world, x + 1, y, z, maxQuanta);
				maxQuanta = getLargerQuanta(world, x, y, z - 1, maxQuanta);
				maxQuanta = getLargerQuanta(world, x, y, z + 1, maxQuanta);
				expQuanta = maxQuanta - 1;
			}
			if (expQuanta != quantaRemaining)
			{
				quantaRemaining = expQuanta;
				if (expQuanta <= 0)
				{
					world.func_147468_f(x, y, z);
					return;
				}
				world.func_72921_c(x, y, z, quantaPerBlock - expQuanta, 3);
				world.func_147464_a(x, y, z, this, tickRate);
				world.func_147459_d(x, y, z, this);
			}
		}
		if (canDisplace(world, x, y + densityDir, z))
		{
			flowIntoBlock(world, x, y + densityDir, z, 1);
			return;
		}
		int flowMeta = quantaPerBlock - quantaRemaining + 1;
		if (flowMeta >= quantaPerBlock)
			return;
		if (isSourceBlock(world, x, y, z) || !isFlowingVertically(world, x, y, z))
		{
			if (world.func_147439_a(x, y - densityDir, z) == this)
				flowMeta = 1;
			// Forge sends the flow only to the sides with the shortest path to a drop, chosen by
			// getOptimalFlowDirections, while this stub gives flowMeta to all four.
			flowIntoBlock(world, x - 1, y, z, flowMeta);
			flowIntoBlock(world, x + 1, y, z, flowMeta);
			flowIntoBlock(world, x, y, z - 1, flowMeta);
			flowIntoBlock(world, x, y, z + 1, flowMeta);
		}
	}

	public boolean isFlowingVertically(IBlockAccess world, int x, int y, int z)
	{
		return world.func_147439_a(x, y + densityDir, z) == this || (world.func_147439_a(x, y, z) == this && canDisplace(world, x, y + densityDir, z));
	}

	public boolean isSourceBlock(IBlockAccess world, int x, int y, int z)
	{
		return world.func_147439_a(x, y, z) == this && world.func_72805_g(x, y, z) == 0;
	}

	protected void flowIntoBlock(World world, int x, int y, int z, int meta)
	{
		if (meta < 0)
			return;
		if (displaceIfPossible(world, x, y, z))
			world.func_147465_d(x, y, z, this, meta, 3);
	}

	public int getLargerQuanta(IBlockAccess world, int x, int y, int z, int compare)
	{
		int quantaRemaining = getQuantaValue(world, x, y, z);
		if (quantaRemaining <= 0)
			return compare;
		return quantaRemaining >= compare ? quantaRemaining : compare;
	}
}
