// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

public class ChunkCoordinates implements Comparable<ChunkCoordinates>
{
	public int field_71574_a;
	public int field_71572_b;
	public int field_71573_c;

	public ChunkCoordinates(int x, int y, int z)
	{
		field_71574_a = x;
		field_71572_b = y;
		field_71573_c = z;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof ChunkCoordinates)) return false;
		ChunkCoordinates c = (ChunkCoordinates)o;
		return field_71574_a == c.field_71574_a && field_71572_b == c.field_71572_b && field_71573_c == c.field_71573_c;
	}

	public int hashCode()
	{
		return field_71574_a + field_71573_c << 8 + field_71572_b << 16;
	}

	public int compareTo(ChunkCoordinates c)
	{
		return field_71572_b == c.field_71572_b ? (field_71573_c == c.field_71573_c ? field_71574_a - c.field_71574_a : field_71573_c - c.field_71573_c) : field_71572_b - c.field_71572_b;
	}

	public String toString()
	{
		return "Pos{x=" + field_71574_a + ", y=" + field_71572_b + ", z=" + field_71573_c + '}';
	}
}
