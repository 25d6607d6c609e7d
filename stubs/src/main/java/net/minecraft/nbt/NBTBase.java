// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
	public abstract byte func_74732_a();

	public abstract NBTBase func_74737_b();

	abstract void func_74734_a(DataOutput out) throws IOException;

	abstract void func_152446_a(DataInput in, int depth) throws IOException;

	public String func_150285_a_()
	{
		return toString();
	}

	static NBTBase func_150284_a(byte id)
	{
		switch (id)
		{
			case 0: return new NBTTagEnd();
			case 1: return new NBTTagByte((byte)0);
			case 2: return new NBTTagShort((short)0);
			case 3: return new NBTTagInt(0);
			case 4: return new NBTTagLong(0L);
			case 5: return new NBTTagFloat(0F);
			case 6: return new NBTTagDouble(0D);
			case 7: return new NBTTagByteArray(new byte[0]);
			case 8: return new NBTTagString("");
			case 9: return new NBTTagList();
			case 10: return new NBTTagCompound();
			case 11: return new NBTTagIntArray(new int[0]);
			// Throws for an unknown id, whereas Minecraft's returns null.
			default: throw new IllegalArgumentException("Unknown NBT type " + id);
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTBase && ((NBTBase)o).func_74732_a() == func_74732_a();
	}

	@Override
	public int hashCode()
	{
		return func_74732_a();
	}

	/** A number tag: its conversions, equality and hash go through its value. */
	public abstract static class NBTPrimitive extends NBTBase
	{
		abstract Number value();
		public long func_150291_c() { return value().longValue(); }
		public int func_150287_d() { return value().intValue(); }
		public short func_150289_e() { return value().shortValue(); }
		public byte func_150290_f() { return value().byteValue(); }
		public double func_150286_g() { return value().doubleValue(); }
		public float func_150288_h() { return value().floatValue(); }
		public boolean equals(Object o) { return super.equals(o) && ((NBTPrimitive)o).func_150291_c() == func_150291_c() && ((NBTPrimitive)o).func_150286_g() == func_150286_g(); }
		public int hashCode() { return super.hashCode() ^ (int)func_150291_c(); }
	}
}
