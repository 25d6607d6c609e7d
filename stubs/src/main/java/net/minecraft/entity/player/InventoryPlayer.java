// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryPlayer implements IInventory
{
	public ItemStack[] field_70462_a = new ItemStack[36];
	public ItemStack[] field_70460_b = new ItemStack[4];
	public int field_70461_c;
	public EntityPlayer field_70458_d;

	public InventoryPlayer(EntityPlayer player) { this.field_70458_d = player; }

	public static int func_70451_h() { return 9; }
	public ItemStack func_70448_g() { return this.field_70461_c < 9 && this.field_70461_c >= 0 ? this.field_70462_a[this.field_70461_c] : null; }
	public ItemStack func_70440_f(int slot) { return this.field_70460_b[slot]; }

	public int func_70447_i()
	{
		for (int i = 0; i < this.field_70462_a.length; ++i) if (this.field_70462_a[i] == null) return i;
		return -1;
	}

	/**
	 * Unlike the game, creative players get no special case, and no pickup animation counter is
	 * set; in the game a stack that finds no room is still consumed in creative mode.
	 */
	public boolean func_70441_a(ItemStack stack)
	{
		if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null) return false;
		if (stack.func_77951_h())
		{
			int i = this.func_70447_i();
			if (i < 0) return false;
			this.field_70462_a[i] = ItemStack.func_77944_b(stack);
			stack.field_77994_a = 0;
			return true;
		}
		for (int i = 0; i < this.field_70462_a.length && stack.field_77994_a > 0; ++i)
		{
			ItemStack s = this.field_70462_a[i];
			if (s != null && s.func_77973_b() == stack.func_77973_b() && s.func_77985_e() && (!s.func_77981_g() || s.func_77960_j() == stack.func_77960_j()) && ItemStack.func_77970_a(s, stack))
			{
				int move = Math.min(stack.field_77994_a, Math.min(s.func_77976_d(), this.func_70297_j_()) - s.field_77994_a);
				if (move > 0) { s.field_77994_a += move; stack.field_77994_a -= move; }
			}
		}
		if (stack.field_77994_a > 0)
		{
			int i = this.func_70447_i();
			if (i < 0) return false;
			this.field_70462_a[i] = ItemStack.func_77944_b(stack);
			stack.field_77994_a = 0;
		}
		return true;
	}

	public void func_70429_k()
	{
		for (int i = 0; i < this.field_70462_a.length; ++i)
			if (this.field_70462_a[i] != null) this.field_70462_a[i].func_77945_a(this.field_70458_d.field_70170_p, this.field_70458_d, i, this.field_70461_c == i);
		for (ItemStack s : this.field_70460_b) if (s != null) s.func_77973_b().onArmorTick(this.field_70458_d.field_70170_p, this.field_70458_d, s);
	}

	public void func_70449_g(float damage)
	{
		damage /= 4.0F;
		if (damage < 1.0F) damage = 1.0F;
		for (int i = 0; i < this.field_70460_b.length; ++i)
		{
			if (this.field_70460_b[i] != null && this.field_70460_b[i].func_77973_b() instanceof ItemArmor)
			{
				this.field_70460_b[i].func_77972_a((int)damage, this.field_70458_d);
				if (this.field_70460_b[i].field_77994_a == 0) this.field_70460_b[i] = null;
			}
		}
	}

	public void func_70436_m()
	{
		for (int i = 0; i < this.field_70462_a.length; ++i)
			if (this.field_70462_a[i] != null) { this.field_70458_d.func_71019_a(this.field_70462_a[i], true); this.field_70462_a[i] = null; }
		for (int i = 0; i < this.field_70460_b.length; ++i)
			if (this.field_70460_b[i] != null) { this.field_70458_d.func_71019_a(this.field_70460_b[i], true); this.field_70460_b[i] = null; }
	}

	public void func_70455_b(InventoryPlayer other)
	{
		for (int i = 0; i < this.field_70462_a.length; ++i) this.field_70462_a[i] = ItemStack.func_77944_b(other.field_70462_a[i]);
		for (int i = 0; i < this.field_70460_b.length; ++i) this.field_70460_b[i] = ItemStack.func_77944_b(other.field_70460_b[i]);
		this.field_70461_c = other.field_70461_c;
	}

	public NBTTagList func_70442_a(NBTTagList list)
	{
		for (int i = 0; i < this.field_70462_a.length; ++i) this.slot(list, i, this.field_70462_a[i]);
		for (int i = 0; i < this.field_70460_b.length; ++i) this.slot(list, i + 100, this.field_70460_b[i]);
		return list;
	}

	private void slot(NBTTagList list, int slot, ItemStack s)
	{
		if (s == null) return;
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74774_a("Slot", (byte)slot);
		s.func_77955_b(tag);
		list.func_74742_a(tag);
	}

	public void func_70443_b(NBTTagList list)
	{
		this.field_70462_a = new ItemStack[36];
		this.field_70460_b = new ItemStack[4];
		for (int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			int slot = tag.func_74771_c("Slot") & 255;
			ItemStack s = ItemStack.func_77949_a(tag);
			if (s == null) continue;
			if (slot < this.field_70462_a.length) this.field_70462_a[slot] = s;
			else if (slot >= 100 && slot < 104) this.field_70460_b[slot - 100] = s;
		}
	}

	public int func_70302_i_() { return this.field_70462_a.length + 4; }

	private ItemStack[] arr(int slot) { return slot >= this.field_70462_a.length ? this.field_70460_b : this.field_70462_a; }
	private int idx(int slot) { return slot >= this.field_70462_a.length ? slot - this.field_70462_a.length : slot; }

	public ItemStack func_70301_a(int slot) { return this.arr(slot)[this.idx(slot)]; }

	public ItemStack func_70298_a(int slot, int count)
	{
		ItemStack[] a = this.arr(slot);
		int i = this.idx(slot);
		if (a[i] == null) return null;
		if (a[i].field_77994_a <= count) { ItemStack s = a[i]; a[i] = null; return s; }
		ItemStack s = a[i].func_77979_a(count);
		if (a[i].field_77994_a == 0) a[i] = null;
		return s;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack[] a = this.arr(slot);
		ItemStack s = a[this.idx(slot)];
		a[this.idx(slot)] = null;
		return s;
	}

	public void func_70299_a(int slot, ItemStack stack) { this.arr(slot)[this.idx(slot)] = stack; }
	public String func_145825_b() { return "container.inventory"; }
	public boolean func_145818_k_() { return false; }
	public int func_70297_j_() { return 64; }
	/**
	 * Does nothing here; the game sets the inventory's changed flag.
	 */
	public void func_70296_d() { }
	public boolean func_70300_a(EntityPlayer player) { return !this.field_70458_d.field_70128_L && player.func_70068_e(this.field_70458_d) <= 64.0D; }
	public void func_70295_k_() {}
	public void func_70305_f() {}
	public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
