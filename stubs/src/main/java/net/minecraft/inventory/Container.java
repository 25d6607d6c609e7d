// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.inventory;

public abstract class Container
{
	public void func_75130_a(IInventory inventory) {}
}
