// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/** Plain teleporter: places the entity on the ground at its own x and z (no nether portal is built). */
public class Teleporter
{
	public final WorldServer field_85192_a;

	public Teleporter(WorldServer world)
	{
		this.field_85192_a = world;
	}

	public void func_77185_a(Entity entity, double x, double y, double z, float yaw)
	{
		if (!this.func_77184_b(entity, x, y, z, yaw))
		{
			this.func_85188_a(entity);
			this.func_77184_b(entity, x, y, z, yaw);
		}
	}

	public boolean func_77184_b(Entity entity, double x, double y, double z, float yaw)
	{
		int top = this.field_85192_a.func_72825_h(MathHelper.func_76128_c(entity.field_70165_t), MathHelper.func_76128_c(entity.field_70161_v));
		entity.func_70012_b(entity.field_70165_t, Math.max(top, 1), entity.field_70161_v, entity.field_70177_z, 0.0F);
		entity.field_70159_w = entity.field_70181_x = entity.field_70179_y = 0.0D;
		return true;
	}

	public boolean func_85188_a(Entity entity) { return true; }
	public void func_85189_a(long time) {}
}
