// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityFlying extends EntityLiving
{
	public EntityFlying(World world) { super(world); }

	@Override
	protected void func_70069_a(float distance) {}

	@Override
	protected void func_70064_a(double dy, boolean onGround) {}

	@Override
	public void func_70612_e(float strafe, float forward)
	{
		// Ground friction is fixed at 0.6 and liquids add no drag, unlike Minecraft, which checks
		// the block below and slows entities in water or lava.
		this.func_70060_a(strafe, forward, this.field_70122_E ? 0.1F * 0.16277136F / (0.54600006F * 0.54600006F * 0.54600006F) : 0.02F);
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		float f = this.field_70122_E ? 0.54600006F : 0.91F;
		this.field_70159_w *= f;
		this.field_70181_x *= f;
		this.field_70179_y *= f;
	}

	@Override
	public boolean func_70617_f_() { return false; }
}
