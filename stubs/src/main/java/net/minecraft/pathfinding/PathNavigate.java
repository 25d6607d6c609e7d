// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** Plain navigator: a straight line to the goal, handed to the move helper each tick. */
public class PathNavigate
{
	private final EntityLiving field_75515_a;
	private boolean hasPath;
	private double x, y, z, speed;
	private int ticks;

	public PathNavigate(EntityLiving entity, World world)
	{
		this.field_75515_a = entity;
	}

	public boolean func_75492_a(double x, double y, double z, double speed)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.speed = speed;
		this.hasPath = true;
		this.ticks = 0;
		return true;
	}

	public void func_75501_e()
	{
		if (!this.hasPath) return;
		double dx = this.x - this.field_75515_a.field_70165_t, dz = this.z - this.field_75515_a.field_70161_v;
		double dy = this.y - this.field_75515_a.field_70163_u;
		if (dx * dx + dz * dz + dy * dy < 0.5D || ++this.ticks > 600) { this.func_75499_g(); return; }
		this.field_75515_a.func_70605_aq().func_75642_a(this.x, this.y, this.z, this.speed);
	}

	public boolean func_75500_f() { return !this.hasPath; }
	public void func_75499_g() { this.hasPath = false; }
}
