// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase
{
	private int[] data;

	public NBTTagIntArray(int[] data) { this.data = data; }

	public byte func_74732_a() { return 11; }
	public NBTBase func_74737_b() { return new NBTTagIntArray(data.clone()); }
	public int[] func_150302_c() { return data; }

	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeInt(data.length);
		for (int i : data) out.writeInt(i);
	}

	void func_152446_a(DataInput in, int depth) throws IOException
	{
		data = new int[in.readInt()];
		for (int i = 0; i < data.length; i++) data[i] = in.readInt();
	}

	/**
	 * Prints Arrays style, such as "[1, 2]", where Minecraft's toString gives "[1,2,]".
	 */
	public String toString() { return Arrays.toString(data); }
	public boolean equals(Object o) { return super.equals(o) && Arrays.equals(data, ((NBTTagIntArray)o).data); }
	public int hashCode() { return super.hashCode() ^ Arrays.hashCode(data); }
}
