package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;

/**
 * The world of a tile entity carried by a falling block: empty but for the one block, meta and
 * tile the entity records at bx, by, bz when it lands. Nothing can be placed or spawned in it.
 */
public class MC3EmptyWorld extends World
{
	public Block block;
	public int meta;
	public TileEntity tile;
	public int bx, by, bz;

	protected MC3EmptyWorld(World parent)
	{
		super(parent);
	}

	/** Each carrier gets its own view. */
	public static MC3EmptyWorld getBypass(World world)
	{
		return new MC3EmptyWorld(world);
	}

	private boolean at(int x, int y, int z)
	{
		return x == bx && y == by && z == bz && block != null;
	}

	@Override
	public Block func_147439_a(int x, int y, int z)
	{
		return at(x, y, z) ? block : Blocks.field_150350_a;
	}

	@Override
	public int func_72805_g(int x, int y, int z)
	{
		return at(x, y, z) ? meta : 0;
	}

	@Override
	public TileEntity func_147438_o(int x, int y, int z)
	{
		return at(x, y, z) ? tile : null;
	}

	@Override
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		return false;
	}

	@Override
	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		return false;
	}

	@Override
	public void func_147455_a(int x, int y, int z, TileEntity tile) {}

	@Override
	public boolean func_72838_d(Entity entity)
	{
		return false;
	}
}
