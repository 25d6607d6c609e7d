/*
 * Wraps a world so that a tile entity kept inside a TileEntityImitation reads and writes the
 * imitated block as if that block stood there. Each block, meta and tile access first asks
 * imitation() whether the position holds an imitation. If it does, the access is answered from or
 * written to that imitation; if not, it goes to the wrapped world. Chunk, entity, sound, particle
 * and block-event calls always pass straight to the wrapped world.
 */
package net.minecraft.world;

import java.util.List;

import cylatec.blocks.ImitationBlock;
import cylatec.tileentity.TileEntityImitation;

import net.minecraft.block.Block;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.chunk.Chunk;

/**
 * The world a tile entity held by a TileEntityImitation lives in. At an imitation block it sees
 * the imitated block, meta and tile, and what it sets there goes to the imitation; everything else
 * is the wrapped world's. TransformMC3WorldBypass gives getBypass the body world.getBypass() (the
 * one bypass each world keeps, see TransformWorld) and the constructor the body below.
 */
public class MC3WorldBypass extends World
{
	/**
	 * The real world that every call falls back to; it is set once, in the constructor.
	 */
	public World world;

	public MC3WorldBypass(World worldObj)
	{
		super(worldObj);
		this.world = worldObj;
	}

	public static MC3WorldBypass getBypass(World world)
	{
		return new MC3WorldBypass(world);
	}

	/**
	 * Both checks are needed. An ImitationBlock whose tile is not a TileEntityImitation, or such a
	 * tile under some other block, counts as an ordinary position, and null is returned.
	 */
	private TileEntityImitation imitation(int x, int y, int z)
	{
		if (!(world.func_147439_a(x, y, z) instanceof ImitationBlock))
			return null;
		TileEntity tile = world.func_147438_o(x, y, z);
		return tile instanceof TileEntityImitation ? (TileEntityImitation)tile : null;
	}

	@Override
	public Block func_147439_a(int x, int y, int z)
	{
		TileEntityImitation t = imitation(x, y, z);
		return t != null ? t.getBlock() : world.func_147439_a(x, y, z);
	}

	@Override
	public int func_72805_g(int x, int y, int z)
	{
		TileEntityImitation t = imitation(x, y, z);
		return t != null ? t.getMeta() : world.func_72805_g(x, y, z);
	}

	@Override
	public TileEntity func_147438_o(int x, int y, int z)
	{
		TileEntityImitation t = imitation(x, y, z);
		return t != null ? t.getTileEntity() : world.func_147438_o(x, y, z);
	}

	/**
	 * At an imitation the flags are not passed on, and true is returned whatever the imitation
	 * does with the new block and meta.
	 */
	@Override
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		TileEntityImitation t = imitation(x, y, z);
		if (t == null)
			return world.func_147465_d(x, y, z, block, meta, flags);
		t.setBlockAndMetadata(block, meta);
		return true;
	}

	@Override
	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		TileEntityImitation t = imitation(x, y, z);
		if (t == null)
			return world.func_72921_c(x, y, z, meta, flags);
		t.setMeta(meta);
		return true;
	}

	@Override
	public void func_147455_a(int x, int y, int z, TileEntity tile)
	{
		TileEntityImitation t = imitation(x, y, z);
		if (t != null)
			t.setTileEntity(tile);
		else
			world.func_147455_a(x, y, z, tile);
	}

	/**
	 * Marking an imitated position for update sends the imitation's own update packet instead of
	 * asking the wrapped world to mark it.
	 */
	@Override
	public void func_147471_g(int x, int y, int z)
	{
		TileEntityImitation t = imitation(x, y, z);
		if (t != null)
			t.sendUpdatePacket();
		else
			world.func_147471_g(x, y, z);
	}

	/**
	 * Chunks are the wrapped world's, so code that reads blocks through a chunk sees the real
	 * imitation block, not the imitated one.
	 */
	@Override
	public Chunk func_72964_e(int cx, int cz)
	{
		return world.func_72964_e(cx, cz);
	}

	@Override
	public boolean func_72838_d(Entity entity)
	{
		return world.func_72838_d(entity);
	}

	@Override
	public Entity func_73045_a(int id)
	{
		return world.func_73045_a(id);
	}

	@Override
	public List func_94576_a(Entity except, AxisAlignedBB box, IEntitySelector selector)
	{
		return world.func_94576_a(except, box, selector);
	}

	@Override
	public List func_82733_a(Class cls, AxisAlignedBB box, IEntitySelector selector)
	{
		return world.func_82733_a(cls, box, selector);
	}

	@Override
	public EntityPlayer func_72977_a(double x, double y, double z, double dist)
	{
		return world.func_72977_a(x, y, z, dist);
	}

	@Override
	public void func_72908_a(double x, double y, double z, String name, float volume, float pitch)
	{
		world.func_72908_a(x, y, z, name, volume, pitch);
	}

	@Override
	public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz)
	{
		world.func_72869_a(name, x, y, z, vx, vy, vz);
	}

	@Override
	public void func_72926_e(int type, int x, int y, int z, int data)
	{
		world.func_72926_e(type, x, y, z, data);
	}
}
