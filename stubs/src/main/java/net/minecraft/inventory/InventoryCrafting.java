// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Vanilla always notifies its container when a slot changes, but here a null container is accepted
 * and then skipped.
 */
public class InventoryCrafting implements IInventory
{
	private ItemStack[] field_70466_a;
	private int field_70464_b;
	private Container field_70465_c;

	public InventoryCrafting(Container container, int width, int height)
	{
		field_70466_a = new ItemStack[width * height];
		field_70465_c = container;
		field_70464_b = width;
	}

	public int func_70302_i_() { return field_70466_a.length; }
	public ItemStack func_70301_a(int slot) { return slot >= func_70302_i_() ? null : field_70466_a[slot]; }

	public ItemStack func_70463_b(int column, int row)
	{
		return column >= 0 && column < field_70464_b ? func_70301_a(column + row * field_70464_b) : null;
	}

	public ItemStack func_70298_a(int slot, int amount)
	{
		if (field_70466_a[slot] == null) return null;
		ItemStack taken;
		if (field_70466_a[slot].field_77994_a <= amount)
		{
			taken = field_70466_a[slot];
			field_70466_a[slot] = null;
		}
		else
		{
			taken = field_70466_a[slot].func_77979_a(amount);
			if (field_70466_a[slot].field_77994_a == 0) field_70466_a[slot] = null;
		}
		if (field_70465_c != null) field_70465_c.func_75130_a(this);
		return taken;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = field_70466_a[slot];
		field_70466_a[slot] = null;
		return stack;
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		field_70466_a[slot] = stack;
		if (field_70465_c != null) field_70465_c.func_75130_a(this);
	}

	public String func_145825_b() { return "container.crafting"; }
	public boolean func_145818_k_() { return false; }
	public int func_70297_j_() { return 64; }
	public void func_70296_d() {}
	public boolean func_70300_a(EntityPlayer player) { return true; }
	public void func_70295_k_() {}
	public void func_70305_f() {}
	public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
