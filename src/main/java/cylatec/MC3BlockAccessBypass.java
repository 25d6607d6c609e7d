/*
 * Wraps another IBlockAccess so that imitation blocks read as the block, metadata and tile entity
 * they imitate. All other queries pass straight through to the wrapped world.
 */
package cylatec;

import cylatec.blocks.ImitationBlock;
import cylatec.tileentity.TileEntityImitation;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.util.ForgeDirection;

public class MC3BlockAccessBypass implements IBlockAccess
{

	private IBlockAccess world;
	
	public MC3BlockAccessBypass(IBlockAccess world)
	{
		this.world = world;
	}

	/**
	 * Substitutes the imitated block only when the position holds an ImitationBlock whose tile
	 * entity is a TileEntityImitation. It keeps the ImitationBlock itself when the imitated block
	 * is Blocks.field_150350_a.
	 */
	@Override
	public Block func_147439_a(int x, int y, int z)
	{
		Block block = world.func_147439_a(x, y, z);
		if(block instanceof ImitationBlock)
		{
			TileEntity tile = world.func_147438_o(x, y, z);
			if(tile instanceof TileEntityImitation)
			{
				Block imitated = ((TileEntityImitation)tile).getBlock();
				if(imitated != Blocks.field_150350_a)
					block = imitated;
			}
		}
		return block;
	}

	@Override
	public TileEntity func_147438_o(int x, int y, int z)
	{
		// Returns the imitation's stored tile entity in place of the imitation tile itself.
		TileEntity tile = world.func_147438_o(x, y, z);
		if(tile instanceof TileEntityImitation)
			tile = ((TileEntityImitation)tile).getTileEntity();
		return tile;
	}

	@Override
	public int func_72802_i(int x, int y, int z, int i)
	{
		return world.func_72802_i(x, y, z, i);
	}

	@Override
	public int func_72805_g(int x, int y, int z)
	{
		// Keyed on the tile entity, not the block: any TileEntityImitation at the position
		// supplies its stored meta.
		TileEntity tile = world.func_147438_o(x, y, z);
		if(tile instanceof TileEntityImitation)
			return ((TileEntityImitation)tile).getMeta();
		return world.func_72805_g(x, y, z);
	}

	@Override
	public int func_72879_k(int x, int y, int z, int s)
	{
		return world.func_72879_k(x, y, z, s);
	}

	@Override
	public boolean func_147437_c(int x, int y, int z)
	{
		return world.func_147437_c(x, y, z);
	}

	@Override
	public BiomeGenBase func_72807_a(int x, int z)
	{
		return world.func_72807_a(x, z);
	}

	@Override
	public int func_72800_K()
	{
		return world.func_72800_K();
	}

	@Override
	public boolean func_72806_N()
	{
		return world.func_72806_N();
	}

	@Override
	public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default)
	{
		return world.isSideSolid(x, y, z, side, _default);
	}

}
