// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.Vec3;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Blocks live in field_149771_c by id and "domain:name"; func_149671_p registers the vanilla ones (read by Blocks),
 * FML's GameRegistry.registerBlock the mod's (with an ItemBlock under the same id in Item.field_150901_e).
 */
public class Block
{
	public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
	public static final SoundType field_149769_e = new SoundType("stone", 1.0F, 1.0F);
	public static final SoundType field_149766_f = new SoundType("wood", 1.0F, 1.0F);
	public static final SoundType field_149779_h = new SoundType("grass", 1.0F, 1.0F);
	public static final SoundType field_149780_i = new SoundType("stone", 1.0F, 1.0F);
	public static final SoundType field_149777_j = new SoundType("stone", 1.0F, 1.5F);
	public static final SoundType field_149778_k = new SoundType("stone", 1.0F, 1.0F);

	protected IIcon field_149761_L;
	protected final Material field_149764_J;
	protected float field_149782_v;
	protected float field_149781_w;
	public float field_149765_K = 0.6F;
	protected boolean field_149758_A;
	protected int field_149784_t;
	protected double field_149759_B;
	protected double field_149760_C;
	protected double field_149754_D;
	protected double field_149755_E;
	protected double field_149756_F;
	protected double field_149757_G;
	protected String field_149768_d;
	private String field_149770_b;

	protected Block(Material material)
	{
		field_149764_J = material;
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	public static int func_149682_b(Block block)
	{
		return field_149771_c.func_148757_b(block);
	}

	public static Block func_149729_e(int id)
	{
		Object b = field_149771_c.func_148754_a(id);
		return b == null ? Blocks.field_150350_a : (Block)b;
	}

	public static Block func_149634_a(Item item)
	{
		return func_149729_e(Item.func_150891_b(item));
	}

	public static Block func_149684_b(String name)
	{
		if (field_149771_c.func_148741_d(name)) return (Block)field_149771_c.func_82594_a(name);
		try
		{
			return (Block)field_149771_c.func_148754_a(Integer.parseInt(name));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	// ---- set-up ----
	public Block func_149663_c(String name) { field_149770_b = name; return this; }
	public String func_149739_a() { return "tile." + field_149770_b; }
	public Block func_149658_d(String texture) { field_149768_d = texture; return this; }
	protected String func_149641_N() { return field_149768_d == null ? "MISSING_ICON_BLOCK_" + func_149682_b(this) + "_" + field_149770_b : field_149768_d; }
	/**
	 * The tab is ignored and nothing is stored, whereas Minecraft records it so the block is
	 * listed on that creative tab.
	 */
	public Block func_149647_a(CreativeTabs tab) { return this; }
	/**
	 * The sound type is dropped here; Minecraft keeps it as the block's step and break sound.
	 */
	public Block func_149672_a(SoundType sound) { return this; }
	public Block func_149715_a(float light) { field_149784_t = (int)(15.0F * light); return this; }
	public Block func_149752_b(float resistance) { field_149781_w = resistance * 3.0F; return this; }
	/**
	 * The flag is ignored, so no block in this stub asks for random ticks; Minecraft stores it as
	 * the block's random-tick setting.
	 */
	public Block func_149675_a(boolean random) { return this; }
	public int func_149750_m() { return field_149784_t; }

	public Block func_149711_c(float hardness)
	{
		field_149782_v = hardness;
		if (field_149781_w < hardness * 5.0F) field_149781_w = hardness * 5.0F;
		return this;
	}

	public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
		field_149759_B = minX;
		field_149760_C = minY;
		field_149754_D = minZ;
		field_149755_E = maxX;
		field_149756_F = maxY;
		field_149757_G = maxZ;
	}

	public Material func_149688_o() { return field_149764_J; }
	public boolean func_149662_c() { return true; }
	public boolean func_149686_d() { return true; }
	public boolean func_149730_j() { return func_149688_o().func_76218_k() && func_149686_d(); }
	public boolean func_149721_r() { return func_149688_o().func_76218_k() && func_149686_d() && !func_149744_f(); }
	public boolean func_149744_f() { return false; }
	public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) { return 0; }
	public int func_149748_c(IBlockAccess world, int x, int y, int z, int side) { return 0; }
	public boolean func_149740_M() { return false; }
	public int func_149736_g(World world, int x, int y, int z, int side) { return 0; }
	public int func_149645_b() { return 0; }
	public int func_149701_w() { return 0; }
	public boolean func_149703_v() { return true; }
	public boolean func_149678_a(int meta, boolean liquid) { return func_149703_v(); }
	public int func_149738_a(World world) { return 10; }
	public float func_149712_f(World world, int x, int y, int z) { return field_149782_v; }
	public float func_149638_a(Entity entity) { return field_149781_w / 5.0F; }

	// ---- shape ----
	public double func_149704_x() { return field_149759_B; }
	public double func_149665_z() { return field_149760_C; }
	public double func_149706_B() { return field_149754_D; }
	public double func_149753_y() { return field_149755_E; }
	public double func_149669_A() { return field_149756_F; }
	public double func_149693_C() { return field_149757_G; }

	public void func_149719_a(IBlockAccess world, int x, int y, int z) {}

	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}

	public AxisAlignedBB func_149633_g(World world, int x, int y, int z)
	{
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}

	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
	{
		AxisAlignedBB bb = func_149668_a(world, x, y, z);
		if (bb != null && mask.func_72326_a(bb)) list.add(bb);
	}

	/** Where the segment from start to end hits this block's bounds, or null. */
	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end)
	{
		func_149719_a(world, x, y, z);
		AxisAlignedBB bb = AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
		MovingObjectPosition hit = bb.func_72327_a(start, end);
		return hit == null ? null : new MovingObjectPosition(x, y, z, hit.field_72310_e, hit.field_72307_f);
	}

	// ---- look ----
	public int func_149677_c(IBlockAccess world, int x, int y, int z)
	{
		return world.func_72802_i(x, y, z, getLightValue(world, x, y, z));
	}

	public IIcon func_149691_a(int side, int meta) { return field_149761_L; }
	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) { return func_149691_a(side, world.func_72805_g(x, y, z)); }
	public void func_149651_a(IIconRegister register) { field_149761_L = register.func_94245_a(func_149641_N()); }

	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(item, 1, 0));
	}

	// ---- events ----
	public void func_149674_a(World world, int x, int y, int z, Random rand) {}
	public void func_149734_b(World world, int x, int y, int z, Random rand) {}
	public void func_149695_a(World world, int x, int y, int z, Block block) {}
	public void func_149726_b(World world, int x, int y, int z) {}
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {}
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {}
	public void func_149724_b(World world, int x, int y, int z, Entity entity) {}
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {}
	public void func_149714_e(World world, int x, int y, int z, int meta) {}
	public void func_149699_a(World world, int x, int y, int z, EntityPlayer player) {}
	public void func_149664_b(World world, int x, int y, int z, int meta) {}
	public void func_149723_a(World world, int x, int y, int z, Explosion explosion) {}
	public boolean func_149659_a(Explosion explosion) { return true; }
	public int func_149660_a(World world, int x, int y, int z, int side, float hx, float hy, float hz, int meta) { return meta; }

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz)
	{
		return false;
	}

	public boolean func_149742_c(World world, int x, int y, int z)
	{
		return world.func_147439_a(x, y, z).isReplaceable(world, x, y, z);
	}

	public boolean func_149707_d(World world, int x, int y, int z, int side) { return func_149742_c(world, x, y, z); }
	public boolean func_149705_a(World world, int x, int y, int z, int side, ItemStack stack) { return func_149707_d(world, x, y, z, side); }
	public boolean func_149718_j(World world, int x, int y, int z) { return true; }

	// ---- drops ----
	public int func_149745_a(Random rand) { return 1; }
	public Item func_149650_a(int meta, Random rand, int fortune) { return Item.func_150898_a(this); }
	public int func_149692_a(int meta) { return 0; }
	public int func_149679_a(int fortune, Random rand) { return func_149745_a(rand); }

	public final void func_149697_b(World world, int x, int y, int z, int meta, int fortune)
	{
		func_149690_a(world, x, y, z, meta, 1.0F, fortune);
	}

	public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune)
	{
		if (world.field_72995_K) return;
		for (ItemStack stack : getDrops(world, x, y, z, meta, fortune))
			if (world.field_73012_v.nextFloat() <= chance) func_149642_a(world, x, y, z, stack);
	}

	protected void func_149642_a(World world, int x, int y, int z, ItemStack stack)
	{
		if (!world.field_72995_K && world.func_82736_K().func_82766_b("doTileDrops"))
		{
			float f = 0.7F;
			double dx = world.field_73012_v.nextFloat() * f + (1.0F - f) * 0.5D;
			double dy = world.field_73012_v.nextFloat() * f + (1.0F - f) * 0.5D;
			double dz = world.field_73012_v.nextFloat() * f + (1.0F - f) * 0.5D;
			EntityItem item = new EntityItem(world, x + dx, y + dy, z + dz, stack);
			item.field_145804_b = 10;
			world.func_72838_d(item);
		}
	}

	/**
	 * Only drops the block's items with fortune 0; Minecraft also adds the mined-block statistic
	 * and exhaustion to the player and applies silk touch and fortune from the player's held tool.
	 */
	public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int meta)
	{
		func_149697_b(world, x, y, z, meta, 0);
	}

	protected ItemStack func_149644_j(int meta)
	{
		Item item = Item.func_150898_a(this);
		return item == null ? null : new ItemStack(item, 1, item.func_77614_k() ? meta : 0);
	}

	// ---- Forge ----
	public boolean hasTileEntity(int meta) { return field_149758_A; }

	public TileEntity createTileEntity(World world, int meta)
	{
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider)this).func_149915_a(world, meta) : null;
	}

	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune)
	{
		ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
		int count = func_149679_a(fortune, world.field_73012_v);
		for (int i = 0; i < count; i++)
		{
			Item item = func_149650_a(meta, world.field_73012_v, fortune);
			if (item != null) ret.add(new ItemStack(item, 1, func_149692_a(meta)));
		}
		return ret;
	}

	public boolean isAir(IBlockAccess world, int x, int y, int z) { return field_149764_J == Material.field_151579_a; }
	/**
	 * Always true in this stub; Forge asks ForgeHooks, which checks the player's tool against the
	 * block's harvest level when the material needs a tool.
	 */
	public boolean canHarvestBlock(EntityPlayer player, int meta) { return true; }
	public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {}
	public boolean isReplaceable(IBlockAccess world, int x, int y, int z) { return field_149764_J.func_76222_j(); }
	public int getLightValue(IBlockAccess world, int x, int y, int z) { return func_149750_m(); }
	public boolean isNormalCube(IBlockAccess world, int x, int y, int z) { return func_149721_r(); }
	public boolean isLadder(IBlockAccess world, int x, int y, int z, EntityLivingBase entity) { return false; }
	public boolean isFoliage(IBlockAccess world, int x, int y, int z) { return false; }
	public boolean canSilkHarvest(World world, EntityPlayer player, int x, int y, int z, int meta) { return func_149686_d() && !hasTileEntity(meta); }
	public void onNeighborChange(IBlockAccess world, int x, int y, int z, int tileX, int tileY, int tileZ) {}

	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
	{
		// Falls straight to the full-cube test; Forge first handles slabs, stairs, farmland, snow
		// layers, hoppers and the redstone block by their kind and metadata before this fallback.
		return isNormalCube(world, x, y, z);
	}

	public float getExplosionResistance(Entity entity, World world, int x, int y, int z, double ex, double ey, double ez)
	{
		return func_149638_a(entity);
	}

	public void onBlockExploded(World world, int x, int y, int z, Explosion explosion)
	{
		world.func_147468_f(x, y, z);
		func_149723_a(world, x, y, z, explosion);
	}

	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest)
	{
		return world.func_147468_f(x, y, z);
	}

	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
	{
		Item item = Item.func_150898_a(this);
		return item == null ? null : new ItemStack(item, 1, func_149692_a(world.func_72805_g(x, y, z)));
	}

	public static class SoundType
	{
		/**
		 * The name, volume and pitch are discarded; Minecraft's SoundType keeps them for playing
		 * step and break sounds.
		 */
		public SoundType(String name, float volume, float pitch)
		{
		}
	}

	/** The vanilla blocks the mod names, under their 1.7.10 ids. */
	public static void func_149671_p()
	{
		// Registers only the listed ids, most as a plain Block of the given material with hardness
		// 1 (bedrock -1), where Minecraft registers every vanilla block with its own class and
		// hardness; here liquid materials get a BlockLiquid and non-solid ones a block with no
		// collision box.
		Material rock = Material.field_151576_e;
		// The redstone block gives weak power 15 on every side as in Minecraft, but its
		// func_149744_f stays false here, where Minecraft's returns true.
		Object[][] table = {
			{ 0, "air", new BlockAir() }, { 1, "stone", rock }, { 2, "grass", Material.field_151577_b }, { 3, "dirt", Material.field_151578_c },
			{ 4, "cobblestone", rock }, { 5, "planks", Material.field_151575_d }, { 6, "sapling", Material.field_151585_k },
			{ 7, "bedrock", rock }, { 8, "flowing_water", Material.field_151586_h }, { 9, "water", Material.field_151586_h },
			{ 10, "flowing_lava", Material.field_151587_i }, { 11, "lava", Material.field_151587_i }, { 12, "sand", Material.field_151595_p },
			{ 13, "gravel", Material.field_151595_p }, { 14, "gold_ore", rock }, { 15, "iron_ore", rock }, { 16, "coal_ore", rock },
			{ 17, "log", Material.field_151575_d }, { 18, "leaves", Material.field_151584_j }, { 21, "lapis_ore", rock },
			{ 22, "lapis_block", Material.field_151573_f }, { 29, "sticky_piston", Material.field_76233_E }, { 33, "piston", Material.field_76233_E },
			{ 49, "obsidian", rock }, { 50, "torch", Material.field_151594_q }, { 51, "fire", Material.field_151581_o }, { 54, "chest", new BlockChest(0) },
			{ 55, "redstone_wire", Material.field_151594_q }, { 56, "diamond_ore", rock }, { 60, "farmland", Material.field_151578_c },
			{ 61, "furnace", rock }, { 62, "lit_furnace", rock }, { 73, "redstone_ore", rock }, { 74, "lit_redstone_ore", rock },
			{ 76, "redstone_torch", Material.field_151594_q }, { 78, "snow_layer", Material.field_151597_y }, { 79, "ice", Material.field_151588_w },
			{ 80, "snow", Material.field_151596_z }, { 89, "glowstone", Material.field_151592_s }, { 90, "portal", Material.field_151567_E },
			{ 91, "lit_pumpkin", Material.field_151572_C }, { 94, "powered_repeater", Material.field_151594_q }, { 124, "lit_redstone_lamp", Material.field_151591_t },
			{ 126, "wooden_slab", Material.field_151575_d }, { 129, "emerald_ore", rock }, { 150, "powered_comparator", Material.field_151594_q },
			{ 152, "redstone_block", new Block(Material.field_151573_f) { public int func_149709_b(IBlockAccess w, int x, int y, int z, int side) { return 15; } } }, { 153, "quartz_ore", rock }, { 173, "coal_block", rock } };
		for (Object[] row : table)
		{
			Material m = row[2] instanceof Material ? (Material)row[2] : null;
			Block block = m == null ? (Block)row[2] : m.func_76224_d() ? new BlockLiquid(m) {} : m.func_76230_c() ? new Block(m) : new Block(m)
			{
				public AxisAlignedBB func_149668_a(World world, int x, int y, int z) { return null; }
			};
			field_149771_c.func_148756_a((Integer)row[0], (String)row[1], block.func_149663_c((String)row[1]).func_149711_c(row[0].equals(7) ? -1.0F : 1.0F));
		}
	}

	static
	{
		// Registration runs as soon as this class is first loaded, whereas Minecraft's bootstrap
		// calls func_149671_p explicitly.
		func_149671_p();
	}
}
