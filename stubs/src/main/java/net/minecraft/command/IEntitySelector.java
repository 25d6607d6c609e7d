// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.command;

import net.minecraft.entity.Entity;

public interface IEntitySelector
{
	boolean func_82704_a(Entity e);
}
