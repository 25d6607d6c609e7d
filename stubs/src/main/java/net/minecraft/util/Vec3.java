// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

public class Vec3
{
	public double field_72450_a;
	public double field_72448_b;
	public double field_72449_c;

	protected Vec3(double x, double y, double z)
	{
		if (x == -0.0D) x = 0.0D;
		if (y == -0.0D) y = 0.0D;
		if (z == -0.0D) z = 0.0D;
		field_72450_a = x;
		field_72448_b = y;
		field_72449_c = z;
	}

	public static Vec3 func_72443_a(double x, double y, double z)
	{
		return new Vec3(x, y, z);
	}

	protected Vec3 func_72439_b(double x, double y, double z)
	{
		field_72450_a = x;
		field_72448_b = y;
		field_72449_c = z;
		return this;
	}

	/** The vector from this to other. */
	public Vec3 func_72444_a(Vec3 other)
	{
		return func_72443_a(other.field_72450_a - field_72450_a, other.field_72448_b - field_72448_b, other.field_72449_c - field_72449_c);
	}

	public Vec3 func_72432_b()
	{
		double d = Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
		return d < 1.0E-4D ? func_72443_a(0, 0, 0) : func_72443_a(field_72450_a / d, field_72448_b / d, field_72449_c / d);
	}

	public double func_72430_b(Vec3 v)
	{
		return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
	}

	public Vec3 func_72431_c(Vec3 v)
	{
		return func_72443_a(field_72448_b * v.field_72449_c - field_72449_c * v.field_72448_b, field_72449_c * v.field_72450_a - field_72450_a * v.field_72449_c, field_72450_a * v.field_72448_b - field_72448_b * v.field_72450_a);
	}

	public Vec3 func_72441_c(double x, double y, double z)
	{
		return func_72443_a(field_72450_a + x, field_72448_b + y, field_72449_c + z);
	}

	public double func_72438_d(Vec3 v)
	{
		return Math.sqrt(func_72436_e(v));
	}

	public double func_72436_e(Vec3 v)
	{
		return func_72445_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public double func_72445_c(double x, double y, double z)
	{
		double dx = x - field_72450_a, dy = y - field_72448_b, dz = z - field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_72433_c()
	{
		return Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
	}

	/** Point on the line to v where x equals the value, or null when outside the segment. */
	public Vec3 func_72429_b(Vec3 v, double x)
	{
		double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
		if (dx * dx < 1.0E-7D) return null;
		double t = (x - field_72450_a) / dx;
		return t >= 0 && t <= 1 ? func_72443_a(field_72450_a + dx * t, field_72448_b + dy * t, field_72449_c + dz * t) : null;
	}

	public Vec3 func_72435_c(Vec3 v, double y)
	{
		double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
		if (dy * dy < 1.0E-7D) return null;
		double t = (y - field_72448_b) / dy;
		return t >= 0 && t <= 1 ? func_72443_a(field_72450_a + dx * t, field_72448_b + dy * t, field_72449_c + dz * t) : null;
	}

	public Vec3 func_72434_d(Vec3 v, double z)
	{
		double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
		if (dz * dz < 1.0E-7D) return null;
		double t = (z - field_72449_c) / dz;
		return t >= 0 && t <= 1 ? func_72443_a(field_72450_a + dx * t, field_72448_b + dy * t, field_72449_c + dz * t) : null;
	}

	public void func_72440_a(float angle)
	{
		double c = MathHelper.func_76134_b(angle), s = MathHelper.func_76126_a(angle);
		double y = field_72448_b * c + field_72449_c * s, z = field_72449_c * c - field_72448_b * s;
		field_72448_b = y;
		field_72449_c = z;
	}

	public void func_72442_b(float angle)
	{
		double c = MathHelper.func_76134_b(angle), s = MathHelper.func_76126_a(angle);
		double x = field_72450_a * c + field_72449_c * s, z = field_72449_c * c - field_72450_a * s;
		field_72450_a = x;
		field_72449_c = z;
	}

	public String toString()
	{
		return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
	}
}
