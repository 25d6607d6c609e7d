// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Items live in field_150901_e by id and "domain:name"; every vanilla block has an ItemBlock under its own id
 * (func_150900_l), FML's GameRegistry registers the mod's items (ids from 4096 up is fine).
 */
public class Item
{
	/**
	 * The static block below fills this registry when the class loads, unlike vanilla, where the
	 * game's bootstrap registers items.
	 */
	public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

	protected int field_77777_bU = 64;
	private int field_77699_b;
	protected boolean field_77787_bX;
	private Item field_77700_c;
	private String field_77774_bZ;
	protected IIcon field_77791_bV;
	protected String field_111218_cA;

	public Item() {}

	public static int func_150891_b(Item item)
	{
		return item == null ? 0 : field_150901_e.func_148757_b(item);
	}

	public static Item func_150899_d(int id)
	{
		return (Item)field_150901_e.func_148754_a(id);
	}

	public static Item func_150898_a(Block block)
	{
		return func_150899_d(Block.func_149682_b(block));
	}

	// ---- set-up ----
	public int func_77639_j() { return field_77777_bU; }
	public Item func_77656_e(int max) { field_77699_b = max; return this; }
	public int func_77612_l() { return field_77699_b; }
	public Item func_77627_a(boolean subtypes) { field_77787_bX = subtypes; return this; }
	public boolean func_77614_k() { return field_77787_bX; }
	public int func_77647_b(int damage) { return 0; }
	public Item func_77655_b(String name) { field_77774_bZ = name; return this; }
	public String func_77658_a() { return "item." + field_77774_bZ; }
	public String func_77667_c(ItemStack stack) { return func_77658_a(); }
	public Item func_111206_d(String texture) { field_111218_cA = texture; return this; }
	protected String func_111208_A() { return field_111218_cA == null ? "MISSING_ICON_ITEM_" + func_150891_b(this) + "_" + field_77774_bZ : field_111218_cA; }
	/**
	 * The tab is dropped, unlike vanilla, which stores it.
	 */
	public Item func_77637_a(CreativeTabs tab) { return this; }
	public Item func_77642_a(Item container) { field_77700_c = container; return this; }
	public boolean func_77634_r() { return field_77700_c != null; }

	public String func_77653_i(ItemStack stack)
	{
		return StatCollector.func_74838_a(func_77667_c(stack) + ".name").trim();
	}

	// ---- use ----
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz)
	{
		return false;
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) { return stack; }
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) { return stack; }
	public int func_77626_a(ItemStack stack) { return 0; }
	public EnumAction func_77661_b(ItemStack stack) { return EnumAction.none; }
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {}
	public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {}
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }
	public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase entity) { return false; }
	public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target) { return false; }

	// ---- look ----
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {}
	public EnumRarity func_77613_e(ItemStack stack) { return stack.func_77948_v() ? EnumRarity.rare : EnumRarity.common; }
	public void func_94581_a(IIconRegister register) { field_77791_bV = register.func_94245_a(func_111208_A()); }
	public IIcon func_77617_a(int damage) { return field_77791_bV; }
	public IIcon func_77650_f(ItemStack stack) { return func_77617_a(stack.func_77960_j()); }
	public IIcon func_77618_c(int damage, int pass) { return func_77617_a(damage); }

	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(item, 1, 0));
	}

	/** Ray trace from the player's eyes over the reach distance. */
	protected MovingObjectPosition func_77621_a(World world, EntityPlayer player, boolean liquids)
	{
		float pitch = player.field_70125_A, yaw = player.field_70177_z;
		Vec3 start = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + (world.field_72995_K ? player.func_70047_e() - player.getDefaultEyeHeight() : player.func_70047_e()), player.field_70161_v);
		float cy = (float)Math.cos(-yaw * 0.017453292F - (float)Math.PI), sy = (float)Math.sin(-yaw * 0.017453292F - (float)Math.PI);
		float cp = -(float)Math.cos(-pitch * 0.017453292F), sp = (float)Math.sin(-pitch * 0.017453292F);
		// Reach is fixed at 5 here; Forge instead uses the server player's block reach distance.
		double reach = 5.0D;
		Vec3 end = start.func_72441_c(sy * cp * reach, sp * reach, cy * cp * reach);
		return world.func_147447_a(start, end, liquids, !liquids, false);
	}

	// ---- Forge ----
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz) { return false; }
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) { return false; }
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) { return false; }
	public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player) { return false; }
	public boolean doesSneakBypassUse(World world, int x, int y, int z, EntityPlayer player) { return false; }
	public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {}
	public void onUsingTick(ItemStack stack, EntityPlayer player, int count) {}
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) { return null; }
	public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int armorSlot) { return null; }
	public boolean isValidArmor(ItemStack stack, int armorType, Entity entity) { return false; }
	public int getItemStackLimit(ItemStack stack) { return func_77639_j(); }

	public ItemStack getContainerItem(ItemStack stack)
	{
		return func_77634_r() ? new ItemStack(field_77700_c) : null;
	}

	public int getMaxDamage(ItemStack stack) { return func_77612_l(); }

	public static enum ToolMaterial
	{
		WOOD(0, 59, 2.0F, 0.0F, 15), STONE(1, 131, 4.0F, 1.0F, 5), IRON(2, 250, 6.0F, 2.0F, 14), EMERALD(3, 1561, 8.0F, 3.0F, 10), GOLD(0, 32, 12.0F, 0.0F, 22);

		/**
		 * All arguments are dropped, so no material carries a harvest level, durability or other
		 * stats, unlike vanilla.
		 */
		private ToolMaterial(int harvestLevel, int maxUses, float efficiency, float damage, int enchantability)
		{
		}
	}

	/** Bucket, ItemBlocks of the vanilla blocks, and the vanilla items the mod names, under their 1.7.10 ids. */
	public static void func_150900_l()
	{
		for (Object o : Block.field_149771_c)
		{
			Block block = (Block)o;
			String name = Block.field_149771_c.func_148750_c(block);
			int id = Block.func_149682_b(block);
			// Each such block gets a plain ItemBlock; vanilla uses subclasses for blocks such as
			// slabs, wool and leaves.
			if (block != Blocks.field_150350_a && name.startsWith("minecraft:") && id < 256 && !field_150901_e.func_148755_b(id))
				field_150901_e.func_148756_a(id, name, new ItemBlock(block));
		}
		reg(263, "coal", new Item().func_77627_a(true));
		reg(264, "diamond", new Item());
		reg(265, "iron_ingot", new Item());
		reg(266, "gold_ingot", new Item());
		reg(280, "stick", new Item());
		Item bucket = reg(325, "bucket", new ItemBucket(Blocks.field_150350_a));
		bucket.field_77777_bU = 16;
		reg(326, "water_bucket", new ItemBucket(Blocks.field_150358_i).func_77642_a(bucket));
		reg(327, "lava_bucket", new ItemBucket(Blocks.field_150356_k).func_77642_a(bucket));
		// This is a plain Item, so unlike vanilla redstone dust it cannot place wire.
		reg(331, "redstone", new Item());
		// This is a plain Item that stacks to 64, unlike vanilla's drinkable milk bucket, which
		// stacks to 1.
		reg(335, "milk_bucket", new Item().func_77642_a(bucket));
		reg(351, "dye", new Item().func_77627_a(true).func_77656_e(0));
		reg(369, "blaze_rod", new Item());
		reg(383, "spawn_egg", new ItemMonsterPlacer());
	}

	private static Item reg(int id, String name, Item item)
	{
		// The registry name is also used as the unlocalized name, so the iron ingot reads
		// item.iron_ingot where vanilla has item.ingotIron.
		field_150901_e.func_148756_a(id, name, item.func_77655_b(name));
		return item;
	}

	static
	{
		func_150900_l();
	}
}
