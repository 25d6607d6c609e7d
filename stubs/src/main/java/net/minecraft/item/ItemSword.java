// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;

public class ItemSword extends Item
{
	private Item.ToolMaterial field_150933_b;

	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		stack.func_77972_a(1, attacker);
		return true;
	}

	public EnumAction func_77661_b(ItemStack stack) { return EnumAction.block; }
	public int func_77626_a(ItemStack stack) { return 72000; }
	public String func_150932_j() { return field_150933_b.toString(); }
}
