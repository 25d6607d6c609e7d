// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/**
 * Unlike vanilla, no item statistics are recorded when a stack is used, breaks a block, hits an
 * entity or wears out.
 */
public final class ItemStack
{
	public int field_77994_a;
	public int field_77992_b;
	private Item field_151002_e;
	public NBTTagCompound field_77990_d;
	private int field_77991_e;

	public ItemStack(Block block) { this(block, 1); }
	public ItemStack(Block block, int size) { this(block, size, 0); }
	public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int size) { this(item, size, 0); }

	public ItemStack(Item item, int size, int damage)
	{
		field_151002_e = item;
		field_77994_a = size;
		field_77991_e = damage < 0 ? 0 : damage;
	}

	private ItemStack() {}

	public static ItemStack func_77949_a(NBTTagCompound tag)
	{
		ItemStack stack = new ItemStack();
		stack.func_77963_c(tag);
		return stack.field_151002_e != null ? stack : null;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound tag)
	{
		tag.func_74777_a("id", (short)Item.func_150891_b(field_151002_e));
		tag.func_74774_a("Count", (byte)field_77994_a);
		tag.func_74777_a("Damage", (short)field_77991_e);
		if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d);
		return tag;
	}

	public void func_77963_c(NBTTagCompound tag)
	{
		field_151002_e = Item.func_150899_d(tag.func_74765_d("id"));
		field_77994_a = tag.func_74771_c("Count");
		field_77991_e = Math.max(0, (int)tag.func_74765_d("Damage"));
		field_77990_d = tag.func_150297_b("tag", 10) ? tag.func_74775_l("tag") : null;
	}

	public Item func_77973_b() { return field_151002_e; }
	public void func_150996_a(Item item) { field_151002_e = item; }

	public ItemStack func_77979_a(int amount)
	{
		ItemStack split = new ItemStack(field_151002_e, amount, field_77991_e);
		if (field_77990_d != null) split.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
		field_77994_a -= amount;
		return split;
	}

	public boolean func_77943_a(EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz)
	{
		return func_77973_b().func_77648_a(this, player, world, x, y, z, side, hx, hy, hz);
	}

	public ItemStack func_77957_a(World world, EntityPlayer player) { return func_77973_b().func_77659_a(this, world, player); }
	public void func_150999_a(World world, Block block, int x, int y, int z, EntityPlayer player) { func_77973_b().func_150894_a(this, world, block, x, y, z, player); }
	public ItemStack func_77950_b(World world, EntityPlayer player) { return func_77973_b().func_77654_b(this, world, player); }
	public int func_77976_d() { return func_77973_b().getItemStackLimit(this); }
	public boolean func_77985_e() { return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h()); }
	public boolean func_77984_f() { return field_151002_e.func_77612_l() > 0 && !field_151002_e.func_77614_k(); }
	public boolean func_77981_g() { return field_151002_e.func_77614_k(); }
	public boolean func_77951_h() { return func_77984_f() && field_77991_e > 0; }
	public int func_77960_j() { return field_77991_e; }
	public void func_77964_b(int damage) { field_77991_e = damage < 0 ? 0 : damage; }
	public int func_77958_k() { return field_151002_e.getMaxDamage(this); }

	/** True when the stack broke. */
	public boolean func_96631_a(int amount, Random rand)
	{
		// The Random argument is unused, so Unbreaking never spares durability as it does in
		// vanilla.
		if (!func_77984_f()) return false;
		field_77991_e += amount;
		return field_77991_e > func_77958_k();
	}

	public void func_77972_a(int amount, EntityLivingBase entity)
	{
		if (entity instanceof EntityPlayer && ((EntityPlayer)entity).field_71075_bZ.field_75098_d) return;
		if (func_77984_f() && func_96631_a(amount, entity.func_70681_au()))
		{
			// Vanilla also shows the breaking animation and sound on the entity here; the stub
			// does not.
			field_77994_a--;
			if (field_77994_a < 0) field_77994_a = 0;
			field_77991_e = 0;
		}
	}

	public void func_77961_a(EntityLivingBase target, EntityPlayer player)
	{
		field_151002_e.func_77644_a(this, target, player);
	}

	public boolean func_111282_a(EntityPlayer player, EntityLivingBase target) { return field_151002_e.func_111207_a(this, player, target); }

	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
		if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
		return copy;
	}

	public static ItemStack func_77944_b(ItemStack stack) { return stack == null ? null : stack.func_77946_l(); }

	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if (a == null || b == null) return a == b;
		if (a.field_77990_d == null) return b.field_77990_d == null;
		return a.field_77990_d.equals(b.field_77990_d);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if (a == null || b == null) return a == b;
		return a.field_77994_a == b.field_77994_a && a.field_151002_e == b.field_151002_e && a.field_77991_e == b.field_77991_e && func_77970_a(a, b);
	}

	public void func_77945_a(World world, Entity entity, int slot, boolean selected)
	{
		if (field_77992_b > 0) field_77992_b--;
		field_151002_e.func_77663_a(this, world, entity, slot, selected);
	}

	public int func_77988_m() { return field_151002_e.func_77626_a(this); }

	public boolean func_77942_o() { return field_77990_d != null; }
	public NBTTagCompound func_77978_p() { return field_77990_d; }
	public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }

	public boolean func_77948_v() { return field_77990_d != null && field_77990_d.func_150297_b("ench", 9); }

	public String func_82833_r()
	{
		String name = field_151002_e.func_77653_i(this);
		if (field_77990_d != null && field_77990_d.func_150297_b("display", 10))
		{
			NBTTagCompound display = field_77990_d.func_74775_l("display");
			if (display.func_150297_b("Name", 8)) name = display.func_74779_i("Name");
		}
		return name;
	}

	public boolean func_82837_s()
	{
		return field_77990_d != null && field_77990_d.func_150297_b("display", 10) && field_77990_d.func_74775_l("display").func_150297_b("Name", 8);
	}

	public List func_82840_a(EntityPlayer player, boolean advanced)
	{
		List<String> list = new ArrayList<String>();
		String name = func_82833_r();
		if (func_82837_s()) name = EnumChatFormatting.ITALIC + name + EnumChatFormatting.RESET;
		list.add(func_77953_t().field_77937_e + name);
		// Unlike vanilla, no advanced id and damage text, lore, enchantment list or attribute
		// modifiers are added; only the name, the item's own lines and any changes from the event
		// appear.
		field_151002_e.func_77624_a(this, player, list, advanced);
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, list, advanced));
		return list;
	}

	public EnumRarity func_77953_t() { return field_151002_e.func_77613_e(this); }
	public String toString()
	{
		return field_77994_a + "x" + field_151002_e.func_77658_a() + "@" + field_77991_e;
	}
}
