// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item;

public class ItemHoe extends Item
{
	protected Item.ToolMaterial field_77843_a;

	public String func_77842_f() { return field_77843_a.toString(); }
}
