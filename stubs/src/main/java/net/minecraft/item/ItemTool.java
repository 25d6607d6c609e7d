// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;

public class ItemTool extends Item
{
	private Set field_150914_c;
	protected float field_77864_a = 4.0F;
	private float field_77865_bY;
	protected Item.ToolMaterial field_77862_b;

	protected ItemTool(float damage, Item.ToolMaterial material, Set effective)
	{
		field_77862_b = material;
		field_150914_c = effective;
		field_77777_bU = 1;
		func_77656_e(material.func_77997_a());
		field_77864_a = material.func_77998_b();
		field_77865_bY = damage + material.func_78000_c();
	}

	public float func_150893_a(ItemStack stack, Block block) { return field_150914_c.contains(block) ? field_77864_a : 1.0F; }

	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		stack.func_77972_a(2, attacker);
		return true;
	}

	public Item.ToolMaterial func_150913_i() { return field_77862_b; }
	public String func_77861_e() { return field_77862_b.toString(); }
}
