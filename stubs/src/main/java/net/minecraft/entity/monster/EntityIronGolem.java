// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityIronGolem extends EntityGolem
{
	public EntityIronGolem(World world) { super(world); this.func_70105_a(1.4F, 2.9F); }
}
