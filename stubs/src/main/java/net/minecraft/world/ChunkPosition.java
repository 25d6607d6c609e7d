// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world;

public class ChunkPosition
{
	public final int field_151329_a;
	public final int field_151327_b;
	public final int field_151328_c;

	public ChunkPosition(int x, int y, int z)
	{
		this.field_151329_a = x;
		this.field_151327_b = y;
		this.field_151328_c = z;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof ChunkPosition)) return false;
		ChunkPosition p = (ChunkPosition)o;
		return p.field_151329_a == this.field_151329_a && p.field_151327_b == this.field_151327_b && p.field_151328_c == this.field_151328_c;
	}

	@Override
	public int hashCode() { return this.field_151329_a * 8976890 + this.field_151327_b * 981131 + this.field_151328_c; }
}
