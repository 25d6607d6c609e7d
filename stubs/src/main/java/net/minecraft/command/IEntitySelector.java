// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.command;

import net.minecraft.entity.Entity;

public interface IEntitySelector
{
	IEntitySelector field_94557_a = new IEntitySelector()
	{
		public boolean func_82704_a(Entity e) { return e.func_70089_S(); }
	};

	boolean func_82704_a(Entity e);
}
