// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

public class AxisAlignedBB
{
	public double field_72340_a;
	public double field_72338_b;
	public double field_72339_c;
	public double field_72336_d;
	public double field_72337_e;
	public double field_72334_f;

	protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		func_72324_b(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public AxisAlignedBB func_72324_b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		field_72340_a = minX;
		field_72338_b = minY;
		field_72339_c = minZ;
		field_72336_d = maxX;
		field_72337_e = maxY;
		field_72334_f = maxZ;
		return this;
	}

	/** Stretched in the direction of the given motion. */
	public AxisAlignedBB func_72321_a(double x, double y, double z)
	{
		double minX = field_72340_a, minY = field_72338_b, minZ = field_72339_c, maxX = field_72336_d, maxY = field_72337_e, maxZ = field_72334_f;
		if (x < 0) minX += x; else maxX += x;
		if (y < 0) minY += y; else maxY += y;
		if (z < 0) minZ += z; else maxZ += z;
		return func_72330_a(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public AxisAlignedBB func_72314_b(double x, double y, double z)
	{
		return func_72330_a(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	/** A moved copy. */
	public AxisAlignedBB func_72325_c(double x, double y, double z)
	{
		return func_72330_a(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	/** Moves this box. */
	public AxisAlignedBB func_72317_d(double x, double y, double z)
	{
		field_72340_a += x;
		field_72338_b += y;
		field_72339_c += z;
		field_72336_d += x;
		field_72337_e += y;
		field_72334_f += z;
		return this;
	}

	/** How far this box moving by d along x may go before it hits bb. */
	public double func_72316_a(AxisAlignedBB bb, double d)
	{
		if (bb.field_72337_e <= field_72338_b || bb.field_72338_b >= field_72337_e || bb.field_72334_f <= field_72339_c || bb.field_72339_c >= field_72334_f) return d;
		if (d > 0 && bb.field_72336_d <= field_72340_a) d = Math.min(d, field_72340_a - bb.field_72336_d);
		if (d < 0 && bb.field_72340_a >= field_72336_d) d = Math.max(d, field_72336_d - bb.field_72340_a);
		return d;
	}

	public double func_72323_b(AxisAlignedBB bb, double d)
	{
		if (bb.field_72336_d <= field_72340_a || bb.field_72340_a >= field_72336_d || bb.field_72334_f <= field_72339_c || bb.field_72339_c >= field_72334_f) return d;
		if (d > 0 && bb.field_72337_e <= field_72338_b) d = Math.min(d, field_72338_b - bb.field_72337_e);
		if (d < 0 && bb.field_72338_b >= field_72337_e) d = Math.max(d, field_72337_e - bb.field_72338_b);
		return d;
	}

	public double func_72322_c(AxisAlignedBB bb, double d)
	{
		if (bb.field_72336_d <= field_72340_a || bb.field_72340_a >= field_72336_d || bb.field_72337_e <= field_72338_b || bb.field_72338_b >= field_72337_e) return d;
		if (d > 0 && bb.field_72334_f <= field_72339_c) d = Math.min(d, field_72339_c - bb.field_72334_f);
		if (d < 0 && bb.field_72339_c >= field_72334_f) d = Math.max(d, field_72334_f - bb.field_72339_c);
		return d;
	}

	public boolean func_72326_a(AxisAlignedBB bb)
	{
		return bb.field_72336_d > field_72340_a && bb.field_72340_a < field_72336_d && bb.field_72337_e > field_72338_b && bb.field_72338_b < field_72337_e
			&& bb.field_72334_f > field_72339_c && bb.field_72339_c < field_72334_f;
	}

	public boolean func_72318_a(Vec3 v)
	{
		return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d && v.field_72448_b > field_72338_b && v.field_72448_b < field_72337_e
			&& v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
	}

	public double func_72320_b()
	{
		return (field_72336_d - field_72340_a + field_72337_e - field_72338_b + field_72334_f - field_72339_c) / 3.0D;
	}

	/** Where the segment from a to b first enters this box, with the side it hits, or null. */
	public MovingObjectPosition func_72327_a(Vec3 a, Vec3 b)
	{
		Vec3[] hits = { a.func_72429_b(b, field_72340_a), a.func_72429_b(b, field_72336_d), a.func_72435_c(b, field_72338_b),
			a.func_72435_c(b, field_72337_e), a.func_72434_d(b, field_72339_c), a.func_72434_d(b, field_72334_f) };
		int[] sides = { 4, 5, 0, 1, 2, 3 };
		Vec3 best = null;
		int side = -1;
		for (int i = 0; i < 6; i++)
		{
			Vec3 h = hits[i];
			if (h == null) continue;
			boolean in = i < 2 ? inYZ(h) : (i < 4 ? inXZ(h) : inXY(h));
			if (in && (best == null || a.func_72436_e(h) < a.func_72436_e(best)))
			{
				best = h;
				side = sides[i];
			}
		}
		return best == null ? null : new MovingObjectPosition(0, 0, 0, side, best);
	}

	private boolean inYZ(Vec3 v)
	{
		return v.field_72448_b >= field_72338_b && v.field_72448_b <= field_72337_e && v.field_72449_c >= field_72339_c && v.field_72449_c <= field_72334_f;
	}

	private boolean inXZ(Vec3 v)
	{
		return v.field_72450_a >= field_72340_a && v.field_72450_a <= field_72336_d && v.field_72449_c >= field_72339_c && v.field_72449_c <= field_72334_f;
	}

	private boolean inXY(Vec3 v)
	{
		return v.field_72450_a >= field_72340_a && v.field_72450_a <= field_72336_d && v.field_72448_b >= field_72338_b && v.field_72448_b <= field_72337_e;
	}

	public String toString()
	{
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
