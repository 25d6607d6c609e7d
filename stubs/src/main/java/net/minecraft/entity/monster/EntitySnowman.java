// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntitySnowman extends EntityGolem
{
	public EntitySnowman(World world) { super(world); this.func_70105_a(0.4F, 1.8F); }
}
