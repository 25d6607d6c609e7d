// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource
{
	private Entity field_76387_p;

	public EntityDamageSourceIndirect(String type, Entity direct, Entity indirect)
	{
		super(type, direct);
		field_76387_p = indirect;
	}

	public Entity func_76364_f() { return field_76386_o; }
	public Entity func_76346_g() { return field_76387_p; }
}
