// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityEnderman extends EntityMob
{
	public EntityEnderman(World world) { super(world); this.func_70105_a(0.6F, 2.9F); this.field_70138_W = 1.0F; }
}
