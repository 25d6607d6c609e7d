// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item;

public class ItemSword extends Item
{
	private Item.ToolMaterial field_150933_b;

	public EnumAction func_77661_b(ItemStack stack) { return EnumAction.block; }
	public String func_150932_j() { return field_150933_b.toString(); }
}
