// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container
{
	public void func_75130_a(IInventory inventory) {}

	public abstract boolean func_75145_c(EntityPlayer player);
}
