// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item;

public class ItemTool extends Item
{
	protected Item.ToolMaterial field_77862_b;

	public String func_77861_e() { return field_77862_b.toString(); }
}
