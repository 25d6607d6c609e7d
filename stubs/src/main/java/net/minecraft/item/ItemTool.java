// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item;

import java.util.Set;

import net.minecraft.entity.EntityLivingBase;

public class ItemTool extends Item
{
	protected Item.ToolMaterial field_77862_b;

	protected ItemTool(float damage, Item.ToolMaterial material, Set effective)
	{
		field_77862_b = material;
		field_77777_bU = 1;
		func_77656_e(material.func_77997_a());
	}

	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		stack.func_77972_a(2, attacker);
		return true;
	}

	public String func_77861_e() { return field_77862_b.toString(); }
}
