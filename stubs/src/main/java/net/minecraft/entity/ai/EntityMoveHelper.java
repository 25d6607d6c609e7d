// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.MathHelper;

public class EntityMoveHelper
{
	public EntityLiving field_75648_a;
	public double field_75646_b;
	public double field_75647_c;
	public double field_75644_d;
	public double field_75645_e;
	public boolean field_75643_f;

	public EntityMoveHelper(EntityLiving entity)
	{
		this.field_75648_a = entity;
		this.field_75646_b = entity.field_70165_t;
		this.field_75647_c = entity.field_70163_u;
		this.field_75644_d = entity.field_70161_v;
	}

	public boolean func_75640_a() { return this.field_75643_f; }

	public void func_75642_a(double x, double y, double z, double speed)
	{
		this.field_75646_b = x;
		this.field_75647_c = y;
		this.field_75644_d = z;
		this.field_75645_e = speed;
		this.field_75643_f = true;
	}

	public void func_75641_c()
	{
		EntityLiving e = this.field_75648_a;
		e.func_70657_f(0.0F);
		if (!this.field_75643_f) return;
		this.field_75643_f = false;
		double dx = this.field_75646_b - e.field_70165_t, dz = this.field_75644_d - e.field_70161_v;
		double dy = this.field_75647_c - MathHelper.func_76128_c(e.field_70121_D.field_72338_b + 0.5D);
		if (dx * dx + dy * dy + dz * dz < 2.500000277905201E-7D) return;
		float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		e.field_70177_z = this.limit(e.field_70177_z, yaw, 30.0F);
		e.func_70659_e((float)(this.field_75645_e * e.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e()));
		if (dy > 0.0D && dx * dx + dz * dz < 1.0D) e.func_70683_ar().func_75660_a();
	}

	private float limit(float from, float to, float max)
	{
		float d = MathHelper.func_76142_g(to - from);
		if (d > max) d = max;
		if (d < -max) d = -max;
		return from + d;
	}
}
