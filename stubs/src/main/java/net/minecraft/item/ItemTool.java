// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;

public class ItemTool extends Item
{
	protected Item.ToolMaterial field_77862_b;

	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		stack.func_77972_a(2, attacker);
		return true;
	}

	public String func_77861_e() { return field_77862_b.toString(); }
}
