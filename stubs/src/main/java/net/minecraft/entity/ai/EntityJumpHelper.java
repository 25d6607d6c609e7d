// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityJumpHelper
{
	private final EntityLiving entity;
	private boolean jump;

	public EntityJumpHelper(EntityLiving entity) { this.entity = entity; }

	public void func_75660_a() { this.jump = true; }

	public void func_75661_b()
	{
		this.entity.func_70637_d(this.jump);
		this.jump = false;
	}
}
