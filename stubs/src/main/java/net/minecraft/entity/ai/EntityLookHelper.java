// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;

public class EntityLookHelper
{
	public EntityLiving field_75659_a;
	public float field_75657_b;
	public float field_75658_c;
	public boolean field_75655_d;
	public double field_75656_e;
	public double field_75653_f;
	public double field_75654_g;

	public EntityLookHelper(EntityLiving entity) { this.field_75659_a = entity; }

	public void func_75651_a(Entity e, float yawSpeed, float pitchSpeed)
	{
		this.field_75656_e = e.field_70165_t;
		this.field_75653_f = e instanceof EntityLivingBase ? e.field_70163_u + e.func_70047_e() : (e.field_70121_D.field_72338_b + e.field_70121_D.field_72337_e) / 2.0D;
		this.field_75654_g = e.field_70161_v;
		this.field_75657_b = yawSpeed;
		this.field_75658_c = pitchSpeed;
		this.field_75655_d = true;
	}

	/**
	 * Unlike the game, the head yaw is not then held within 75 degrees of the body yaw while the
	 * entity follows a path.
	 */
	public void func_75649_a()
	{
		EntityLiving e = this.field_75659_a;
		e.field_70125_A = 0.0F;
		if (this.field_75655_d)
		{
			this.field_75655_d = false;
			double dx = this.field_75656_e - e.field_70165_t, dy = this.field_75653_f - (e.field_70163_u + e.func_70047_e()), dz = this.field_75654_g - e.field_70161_v;
			double h = MathHelper.func_76133_a(dx * dx + dz * dz);
			float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
			float pitch = (float)(-(Math.atan2(dy, h) * 180.0D / Math.PI));
			e.field_70125_A = this.func_75652_a(e.field_70125_A, pitch, this.field_75658_c);
			e.field_70759_as = this.func_75652_a(e.field_70759_as, yaw, this.field_75657_b);
		}
		else e.field_70759_as = this.func_75652_a(e.field_70759_as, e.field_70761_aq, 10.0F);
	}

	public float func_75652_a(float from, float to, float max)
	{
		float d = MathHelper.func_76142_g(to - from);
		if (d > max) d = max;
		if (d < -max) d = -max;
		return from + d;
	}

}
