// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class World implements IBlockAccess
{
	public boolean field_72995_K;
	public List field_72996_f = new ArrayList();
	public List field_147482_g = new ArrayList();
	public List field_73010_i = new ArrayList();
	public Random field_73012_v = new Random();
	public WorldProvider field_73011_w;
	public EnumDifficulty field_73013_u = EnumDifficulty.NORMAL;
	protected WorldInfo field_72986_A;
	protected IChunkProvider field_73020_y;
	/** Block storage, shared by the server and client world of one dimension. */
	public final Map<Long, Chunk> chunks;
	protected final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();
	protected final Map<Integer, Entity> entitiesById = new HashMap<Integer, Entity>();
	/** Stand-in record of every sound played in this world. */
	public final List<SoundRecord> sounds = new ArrayList<SoundRecord>();

	protected World(WorldProvider provider, WorldInfo info, Map<Long, Chunk> chunks, boolean remote)
	{
		this.field_72995_K = remote;
		this.field_72986_A = info;
		this.chunks = chunks;
		this.field_73011_w = provider;
		provider.func_76558_a(this);
		this.field_73020_y = this.func_72970_h();
	}

	/** A world over another world's storage (for the mod's wrapper worlds). */
	protected World(World parent)
	{
		this.field_72995_K = parent.field_72995_K;
		this.field_72986_A = parent.field_72986_A;
		this.chunks = parent.chunks;
		this.field_73011_w = parent.field_73011_w;
		this.field_73020_y = parent.field_73020_y;
		this.field_73012_v = parent.field_73012_v;
		this.field_73010_i = parent.field_73010_i;
	}

	protected IChunkProvider func_72970_h() { return this.field_73011_w.func_76555_c(); }
	public IChunkProvider func_72863_F() { return this.field_73020_y; }
	public GameRules func_82736_K() { return this.field_72986_A.func_82574_x(); }
	public long func_72905_C() { return this.field_72986_A.func_76063_b(); }
	public long func_82737_E() { return this.field_72986_A.func_82573_f(); }
	public ChunkCoordinates func_72861_E() { return new ChunkCoordinates(this.field_72986_A.func_76079_c(), this.field_72986_A.func_76075_d(), this.field_72986_A.func_76074_e()); }

	// blocks

	private static long key(int x, int y, int z) { return ((long)x & 0x3FFFFFFL) << 38 | ((long)z & 0x3FFFFFFL) << 12 | (y & 0xFFF); }
	private static long chunkKey(int cx, int cz) { return (long)cx << 32 | cz & 0xFFFFFFFFL; }

	public Chunk func_72964_e(int cx, int cz)
	{
		Chunk c = this.chunks.get(chunkKey(cx, cz));
		if (c == null)
		{
			c = this.field_73020_y.func_73154_d(cx, cz);
			this.chunks.put(chunkKey(cx, cz), c);
			if (!this.field_72995_K && !this.populating)
				for (int x = cx - 1; x <= cx; ++x)
					for (int z = cz - 1; z <= cz; ++z) this.populate(x, z);
		}
		return c;
	}

	private boolean populating;

	/** Populates a chunk once it and its +x/+z neighbours exist (as vanilla does), with FML's world generators. */
	private void populate(int cx, int cz)
	{
		Chunk c = this.chunks.get(chunkKey(cx, cz));
		if (c == null || c.field_76646_k || !this.chunks.containsKey(chunkKey(cx + 1, cz)) || !this.chunks.containsKey(chunkKey(cx, cz + 1)) || !this.chunks.containsKey(chunkKey(cx + 1, cz + 1))) return;
		c.field_76646_k = true;
		this.populating = true;
		try
		{
			this.field_73020_y.func_73153_a(this.field_73020_y, cx, cz);
			cpw.mods.fml.common.registry.GameRegistry.generateWorld(cx, cz, this, this.field_73020_y, this.field_73020_y);
		}
		finally
		{
			this.populating = false;
		}
	}

	public Chunk func_72938_d(int x, int z) { return this.func_72964_e(x >> 4, z >> 4); }
	/**
	 * Any x and z counts as existing here, because chunks are made on demand, while vanilla also
	 * requires the chunk at x and z to be loaded.
	 */
	public boolean func_72899_e(int x, int y, int z) { return y >= 0 && y < 256; }
	public int func_72800_K() { return 256; }
	public boolean func_72806_N() { return false; }

	public Block func_147439_a(int x, int y, int z)
	{
		if (y < 0 || y >= 256) return Blocks.field_150350_a;
		return this.func_72938_d(x, z).func_150810_a(x & 15, y, z & 15);
	}

	public int func_72805_g(int x, int y, int z)
	{
		if (y < 0 || y >= 256) return 0;
		return this.func_72938_d(x, z).func_76628_c(x & 15, y, z & 15);
	}

	public boolean func_147437_c(int x, int y, int z) { Block b = this.func_147439_a(x, y, z); return b.isAir(this, x, y, z); }

	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		if (y < 0 || y >= 256) return false;
		Block old = this.func_147439_a(x, y, z);
		int oldMeta = this.func_72805_g(x, y, z);
		Chunk c = this.func_72938_d(x, z);
		c.func_150807_a(x & 15, y, z & 15, block, meta);
		if (old != block || oldMeta != meta || block.hasTileEntity(meta))
		{
			if (!this.field_72995_K && old != block) old.func_149749_a(this, x, y, z, old, oldMeta);
			TileEntity oldTe = this.tiles.get(key(x, y, z));
			if (oldTe != null && oldTe.shouldRefresh(old, block, oldMeta, meta, this, x, y, z)) this.func_147475_p(x, y, z);
			if (!this.field_72995_K && old != block) block.func_149726_b(this, x, y, z);
			if (block.hasTileEntity(meta) && this.tiles.get(key(x, y, z)) == null)
			{
				TileEntity te = block.createTileEntity(this, meta);
				if (te != null) this.func_147455_a(x, y, z, te);
			}
		}
		// Flag 4 is ignored in this stub, while vanilla skips this update on the client when flag
		// 4 is set.
		if ((flags & 2) != 0) this.func_147471_g(x, y, z);
		if (!this.field_72995_K && (flags & 1) != 0) this.func_147444_c(x, y, z, old);
		// Always true here once y is in range, even when nothing changed, while vanilla returns
		// whether the chunk reported a change.
		return true;
	}

	public boolean func_147449_b(int x, int y, int z, Block block) { return this.func_147465_d(x, y, z, block, 0, 3); }
	public boolean func_147468_f(int x, int y, int z) { return this.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3); }

	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		if (y < 0 || y >= 256) return false;
		this.func_72938_d(x, z).func_76589_b(x & 15, y, z & 15, meta);
		TileEntity te = this.tiles.get(key(x, y, z));
		if (te != null) te.func_145836_u();
		if ((flags & 2) != 0) this.func_147471_g(x, y, z);
		if (!this.field_72995_K && (flags & 1) != 0) this.func_147444_c(x, y, z, this.func_147439_a(x, y, z));
		// Always true here, while vanilla returns false when the chunk keeps the same metadata.
		return true;
	}

	public boolean func_147480_a(int x, int y, int z, boolean drop)
	{
		Block b = this.func_147439_a(x, y, z);
		if (b.func_149688_o() == Material.field_151579_a) return false;
		int meta = this.func_72805_g(x, y, z);
		this.func_72926_e(2001, x, y, z, Block.func_149682_b(b) + (meta << 12));
		if (drop) b.func_149697_b(this, x, y, z, meta, 0);
		return this.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	public void func_147444_c(int x, int y, int z, Block block) { this.func_147459_d(x, y, z, block); }

	public void func_147459_d(int x, int y, int z, Block block)
	{
		this.func_147460_e(x - 1, y, z, block);
		this.func_147460_e(x + 1, y, z, block);
		this.func_147460_e(x, y - 1, z, block);
		this.func_147460_e(x, y + 1, z, block);
		this.func_147460_e(x, y, z - 1, block);
		this.func_147460_e(x, y, z + 1, block);
	}

	public void func_147460_e(int x, int y, int z, Block changed)
	{
		if (!this.field_72995_K) this.func_147439_a(x, y, z).func_149695_a(this, x, y, z, changed);
	}

	public void func_147453_f(int x, int y, int z, Block block)
	{
		for (ForgeDirection d : new ForgeDirection[] {ForgeDirection.NORTH, ForgeDirection.SOUTH, ForgeDirection.EAST, ForgeDirection.WEST})
		{
			int nx = x + d.offsetX, nz = z + d.offsetZ;
			this.func_147439_a(nx, y, nz).onNeighborChange(this, nx, y, nz, x, y, z);
		}
	}

	/** A block whose tile entity should reach the clients (and be redrawn). */
	public void func_147471_g(int x, int y, int z) {}
	public void func_147443_d(int breakerId, int x, int y, int z, int progress) {}
	public void func_147476_b(int x, int y, int z, TileEntity te) {}
	public void func_147464_a(int x, int y, int z, Block block, int delay) {}

	/**
	 * Sky light is fixed at 15 and block light is the block's own light value, raised to minLight,
	 * while vanilla reads the light levels stored in the chunk.
	 */
	public int func_72802_i(int x, int y, int z, int minLight) { return 15 << 20 | Math.max(minLight, this.func_147439_a(x, y, z).getLightValue(this, x, y, z)) << 4; }
	/**
	 * Always 15 in this stub, while vanilla computes the level from stored sky and block light.
	 */
	public int func_72957_l(int x, int y, int z) { return 15; }

	public int func_72825_h(int x, int z)
	{
		for (int y = 255; y > 0; --y)
		{
			Block b = this.func_147439_a(x, y, z);
			if (b.func_149688_o().func_76230_c() && b.func_149688_o() != Material.field_151584_j && !b.isFoliage(this, x, y, z)) return y + 1;
		}
		return -1;
	}

	public float func_72842_a(Vec3 from, AxisAlignedBB bb)
	{
		double sx = 1.0D / ((bb.field_72336_d - bb.field_72340_a) * 2.0D + 1.0D), sy = 1.0D / ((bb.field_72337_e - bb.field_72338_b) * 2.0D + 1.0D), sz = 1.0D / ((bb.field_72334_f - bb.field_72339_c) * 2.0D + 1.0D);
		if (sx < 0.0D || sy < 0.0D || sz < 0.0D) return 0.0F;
		int open = 0, total = 0;
		for (float fx = 0.0F; fx <= 1.0F; fx = (float)(fx + sx))
			for (float fy = 0.0F; fy <= 1.0F; fy = (float)(fy + sy))
				for (float fz = 0.0F; fz <= 1.0F; fz = (float)(fz + sz))
				{
					Vec3 p = Vec3.func_72443_a(bb.field_72340_a + (bb.field_72336_d - bb.field_72340_a) * fx, bb.field_72338_b + (bb.field_72337_e - bb.field_72338_b) * fy, bb.field_72339_c + (bb.field_72334_f - bb.field_72339_c) * fz);
					if (this.func_72933_a(p, from) == null) ++open;
					++total;
				}
		return (float)open / (float)total;
	}

	public BiomeGenBase func_72807_a(int x, int z) { return this.field_73011_w.getBiomeGenForCoords(x, z); }

	public int func_72879_k(int x, int y, int z, int side) { return this.func_147439_a(x, y, z).func_149748_c(this, x, y, z, side); }

	public boolean func_72864_z(int x, int y, int z)
	{
		int[][] off = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
		for (int side = 0; side < 6; ++side)
		{
			int nx = x + off[side][0], ny = y + off[side][1], nz = z + off[side][2];
			if (this.func_147439_a(nx, ny, nz).func_149709_b(this, nx, ny, nz, side) > 0) return true;
		}
		return false;
	}

	public boolean isSideSolid(int x, int y, int z, ForgeDirection side) { return this.isSideSolid(x, y, z, side, false); }
	public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean def)
	{
		if (y < 0 || y >= 256) return def;
		return this.func_147439_a(x, y, z).isSideSolid(this, x, y, z, side);
	}

	// tile entities

	public TileEntity func_147438_o(int x, int y, int z)
	{
		if (y < 0 || y >= 256) return null;
		TileEntity te = this.tiles.get(key(x, y, z));
		if (te != null && te.func_145837_r()) { this.tiles.remove(key(x, y, z)); this.field_147482_g.remove(te); te = null; }
		Block block = this.func_147439_a(x, y, z);
		int meta = this.func_72805_g(x, y, z);
		// The client shares the server's blocks, so its tiles of replaced blocks go here; the server keeps a tile until setBlock drops it (breakBlock still sees it).
		if (te != null && this.field_72995_K && (!block.hasTileEntity(meta) || te.func_145838_q() != block)) { this.func_147475_p(x, y, z); te = null; }
		if (te == null && block.hasTileEntity(meta))
		{
			te = block.createTileEntity(this, meta);
			this.func_147455_a(x, y, z, te);
		}
		return te;
	}

	public void func_147455_a(int x, int y, int z, TileEntity te)
	{
		if (te == null || te.func_145837_r()) return;
		TileEntity old = this.tiles.get(key(x, y, z));
		if (old != null) { old.func_145843_s(); this.field_147482_g.remove(old); }
		te.func_145834_a(this);
		te.field_145851_c = x;
		te.field_145848_d = y;
		te.field_145849_e = z;
		te.func_145829_t();
		this.tiles.put(key(x, y, z), te);
		this.field_147482_g.add(te);
	}

	public void func_147475_p(int x, int y, int z)
	{
		TileEntity te = this.tiles.remove(key(x, y, z));
		if (te != null) { te.func_145843_s(); this.field_147482_g.remove(te); }
	}

	// entities

	public boolean func_72838_d(Entity entity)
	{
		// The entity is added and true is returned in every case, while vanilla can refuse it when
		// its chunk is not loaded or the Forge join event is canceled.
		if (entity instanceof EntityPlayer) this.field_73010_i.add(entity);
		this.field_72996_f.add(entity);
		this.entitiesById.put(entity.func_145782_y(), entity);
		entity.func_70029_a(this);
		this.func_72923_a(entity);
		return true;
	}

	protected void func_72923_a(Entity entity) {}
	protected void func_72847_b(Entity entity) {}

	public Entity func_73045_a(int id) { return this.entitiesById.get(id); }

	/**
	 * The entity leaves all lists at once, while vanilla only marks a non-player dead and leaves
	 * its removal from the loaded list to the next entity update pass.
	 */
	public void func_72973_f(Entity entity)
	{
		entity.func_70106_y();
		this.field_73010_i.remove(entity);
		this.field_72996_f.remove(entity);
		this.entitiesById.remove(entity.func_145782_y());
		this.func_72847_b(entity);
	}

	public List func_72839_b(Entity except, AxisAlignedBB box) { return this.func_94576_a(except, box, null); }

	public List func_94576_a(Entity except, AxisAlignedBB box, IEntitySelector selector)
	{
		List<Entity> list = new ArrayList<Entity>();
		for (Object o : this.field_72996_f)
		{
			Entity e = (Entity)o;
			if (e != except && !e.field_70128_L && e.field_70121_D.func_72326_a(box) && (selector == null || selector.func_82704_a(e))) list.add(e);
		}
		return list;
	}

	public List func_72872_a(Class cls, AxisAlignedBB box) { return this.func_82733_a(cls, box, null); }

	public List func_82733_a(Class cls, AxisAlignedBB box, IEntitySelector selector)
	{
		List<Entity> list = new ArrayList<Entity>();
		for (Object o : this.field_72996_f)
		{
			Entity e = (Entity)o;
			if (cls.isInstance(e) && !e.field_70128_L && e.field_70121_D.func_72326_a(box) && (selector == null || selector.func_82704_a(e))) list.add(e);
		}
		return list;
	}

	public EntityPlayer func_72890_a(Entity e, double dist) { return this.func_72977_a(e.field_70165_t, e.field_70163_u, e.field_70161_v, dist); }

	public EntityPlayer func_72977_a(double x, double y, double z, double dist)
	{
		EntityPlayer best = null;
		double d = -1.0D;
		for (Object o : this.field_73010_i)
		{
			EntityPlayer p = (EntityPlayer)o;
			double dd = p.func_70092_e(x, y, z);
			if ((dist < 0.0D || dd < dist * dist) && (d == -1.0D || dd < d)) { d = dd; best = p; }
		}
		return best;
	}

	public EntityPlayer func_152378_a(java.util.UUID id)
	{
		for (Object o : this.field_73010_i) if (id.equals(((EntityPlayer)o).func_110124_au())) return (EntityPlayer)o;
		return null;
	}

	public List func_72945_a(Entity entity, AxisAlignedBB box)
	{
		List<AxisAlignedBB> list = new ArrayList<AxisAlignedBB>();
		int x0 = MathHelper.func_76128_c(box.field_72340_a), x1 = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
		int y0 = MathHelper.func_76128_c(box.field_72338_b), y1 = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
		int z0 = MathHelper.func_76128_c(box.field_72339_c), z1 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
		for (int x = x0; x < x1; ++x)
			for (int z = z0; z < z1; ++z)
				for (int y = y0 - 1; y < y1; ++y)
					if (y >= 0 && y < 256) this.func_147439_a(x, y, z).func_149743_a(this, x, y, z, box, list, entity);
		for (Object o : this.func_72839_b(entity, box.func_72314_b(0.25D, 0.25D, 0.25D)))
		{
			Entity e = (Entity)o;
			AxisAlignedBB b = e.func_70046_E();
			if (b != null && b.func_72326_a(box)) list.add(b);
			if (entity != null && (b = entity.func_70114_g(e)) != null && b.func_72326_a(box)) list.add(b);
		}
		return list;
	}

	public boolean func_72855_b(AxisAlignedBB box)
	{
		for (Object o : this.func_72839_b(null, box)) { Entity e = (Entity)o; if (e.field_70156_m) return false; }
		return true;
	}

	public boolean func_72953_d(AxisAlignedBB box)
	{
		for (int x = MathHelper.func_76128_c(box.field_72340_a); x < MathHelper.func_76128_c(box.field_72336_d + 1.0D); ++x)
			for (int y = MathHelper.func_76128_c(box.field_72338_b); y < MathHelper.func_76128_c(box.field_72337_e + 1.0D); ++y)
				for (int z = MathHelper.func_76128_c(box.field_72339_c); z < MathHelper.func_76128_c(box.field_72334_f + 1.0D); ++z)
					if (this.func_147439_a(x, y, z).func_149688_o().func_76224_d()) return true;
		return false;
	}

	// ray traces

	public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to) { return this.func_147447_a(from, to, false, false, false); }

	public MovingObjectPosition func_147447_a(Vec3 from, Vec3 to, boolean liquids, boolean ignoreNoBox, boolean returnLast)
	{
		if (Double.isNaN(from.field_72450_a) || Double.isNaN(from.field_72448_b) || Double.isNaN(from.field_72449_c)) return null;
		if (Double.isNaN(to.field_72450_a) || Double.isNaN(to.field_72448_b) || Double.isNaN(to.field_72449_c)) return null;
		from = Vec3.func_72443_a(from.field_72450_a, from.field_72448_b, from.field_72449_c);
		int ex = MathHelper.func_76128_c(to.field_72450_a), ey = MathHelper.func_76128_c(to.field_72448_b), ez = MathHelper.func_76128_c(to.field_72449_c);
		int x = MathHelper.func_76128_c(from.field_72450_a), y = MathHelper.func_76128_c(from.field_72448_b), z = MathHelper.func_76128_c(from.field_72449_c);
		MovingObjectPosition hit = this.traceBlock(x, y, z, from, to, liquids, ignoreNoBox);
		if (hit != null) return hit;
		MovingObjectPosition last = null;
		for (int n = 200; n-- >= 0;)
		{
			if (Double.isNaN(from.field_72450_a) || Double.isNaN(from.field_72448_b) || Double.isNaN(from.field_72449_c)) return null;
			if (x == ex && y == ey && z == ez) return returnLast ? last : null;
			boolean bx = true, by = true, bz = true;
			double nx = 999.0D, ny = 999.0D, nz = 999.0D;
			if (ex > x) nx = x + 1.0D; else if (ex < x) nx = x; else bx = false;
			if (ey > y) ny = y + 1.0D; else if (ey < y) ny = y; else by = false;
			if (ez > z) nz = z + 1.0D; else if (ez < z) nz = z; else bz = false;
			double tx = 999.0D, ty = 999.0D, tz = 999.0D;
			double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
			if (bx) tx = (nx - from.field_72450_a) / dx;
			if (by) ty = (ny - from.field_72448_b) / dy;
			if (bz) tz = (nz - from.field_72449_c) / dz;
			int side;
			if (tx < ty && tx < tz)
			{
				side = ex > x ? 4 : 5;
				from = Vec3.func_72443_a(nx, from.field_72448_b + dy * tx, from.field_72449_c + dz * tx);
			}
			else if (ty < tz)
			{
				side = ey > y ? 0 : 1;
				from = Vec3.func_72443_a(from.field_72450_a + dx * ty, ny, from.field_72449_c + dz * ty);
			}
			else
			{
				side = ez > z ? 2 : 3;
				from = Vec3.func_72443_a(from.field_72450_a + dx * tz, from.field_72448_b + dy * tz, nz);
			}
			x = MathHelper.func_76128_c(from.field_72450_a); if (side == 5) --x;
			y = MathHelper.func_76128_c(from.field_72448_b); if (side == 1) --y;
			z = MathHelper.func_76128_c(from.field_72449_c); if (side == 3) --z;
			hit = this.traceBlock(x, y, z, from, to, liquids, ignoreNoBox);
			if (hit != null) return hit;
			last = new MovingObjectPosition(x, y, z, side, from, false);
		}
		return returnLast ? last : null;
	}

	private MovingObjectPosition traceBlock(int x, int y, int z, Vec3 from, Vec3 to, boolean liquids, boolean ignoreNoBox)
	{
		Block b = this.func_147439_a(x, y, z);
		int meta = this.func_72805_g(x, y, z);
		if ((!ignoreNoBox || b.func_149668_a(this, x, y, z) != null) && b.func_149678_a(meta, liquids))
			return b.func_149731_a(this, x, y, z, from, to);
		return null;
	}

	// sounds, particles, effects

	public void func_72908_a(double x, double y, double z, String name, float volume, float pitch) { this.sounds.add(new SoundRecord(name, x, y, z, volume, pitch)); }
	public void func_72956_a(Entity e, String name, float volume, float pitch) { this.func_72908_a(e.field_70165_t, e.field_70163_u - e.field_70129_M, e.field_70161_v, name, volume, pitch); }
	public void func_72980_b(double x, double y, double z, String name, float volume, float pitch, boolean delay) {}
	public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) {}
	/**
	 * Does nothing in this stub, while vanilla passes the effect to each world access listener.
	 */
	public void func_72926_e(int type, int x, int y, int z, int data) {}
	public void func_72889_a(EntityPlayer player, int type, int x, int y, int z, int data) {}
	public void func_72960_a(Entity e, byte state) {}

	// ticking

	public void func_72835_b()
	{
		// Both times advance on every call here, while the vanilla server leaves the day time
		// alone when doDaylightCycle is false.
		this.field_72986_A.func_82572_b(this.field_72986_A.func_82573_f() + 1L);
		this.field_72986_A.func_76068_b(this.field_72986_A.func_76073_f() + 1L);
	}

	public void func_72939_s()
	{
		for (Object o : new ArrayList(this.field_72996_f))
		{
			Entity e = (Entity)o;
			if (e.field_70154_o != null)
			{
				if (!e.field_70154_o.field_70128_L && e.field_70154_o.field_70153_n == e) continue;
				e.field_70154_o.field_70153_n = null;
				e.field_70154_o = null;
			}
			if (!e.field_70128_L) this.func_72870_g(e);
			if (e.field_70128_L)
			{
				this.field_72996_f.remove(e);
				this.field_73010_i.remove(e);
				this.entitiesById.remove(e.func_145782_y());
				this.func_72847_b(e);
			}
		}
		for (Object o : new ArrayList(this.field_147482_g))
		{
			TileEntity te = (TileEntity)o;
			if (!te.func_145837_r() && te.canUpdate()) te.func_145845_h();
			if (te.func_145837_r()) this.func_147475_p(te.field_145851_c, te.field_145848_d, te.field_145849_e);
		}
	}

	public void func_72870_g(Entity e)
	{
		e.field_70142_S = e.field_70165_t;
		e.field_70137_T = e.field_70163_u;
		e.field_70136_U = e.field_70161_v;
		e.field_70126_B = e.field_70177_z;
		e.field_70127_C = e.field_70125_A;
		// As vanilla's updateEntityWithOptionalForce, the world counts ticksExisted, not onUpdate.
		++e.field_70173_aa;
		if (e.field_70154_o != null) e.func_70098_U();
		else e.func_70071_h_();
		if (e.field_70153_n != null && (e.field_70153_n.field_70128_L || e.field_70153_n.field_70154_o != e)) e.field_70153_n = null;
		if (e.field_70153_n != null)
		{
			++e.field_70153_n.field_70173_aa;
			e.field_70153_n.func_70098_U();
		}
	}

	public static class SoundRecord
	{
		public final String name;
		public final double x, y, z;
		public final float volume, pitch;

		public SoundRecord(String name, double x, double y, double z, float volume, float pitch)
		{
			this.name = name;
			this.x = x;
			this.y = y;
			this.z = z;
			this.volume = volume;
			this.pitch = pitch;
		}
	}
}
