// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase
{
	private byte[] data;

	public NBTTagByteArray(byte[] data) { this.data = data; }

	public byte func_74732_a() { return 7; }
	public NBTBase func_74737_b() { return new NBTTagByteArray(data.clone()); }

	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeInt(data.length);
		out.write(data);
	}

	/**
	 * No NBTSizeTracker here; Minecraft's read counts the array's bytes against a size limit.
	 */
	void func_152446_a(DataInput in, int depth) throws IOException
	{
		data = new byte[in.readInt()];
		in.readFully(data);
	}

	public String toString() { return "[" + data.length + " bytes]"; }
	public boolean equals(Object o) { return super.equals(o) && Arrays.equals(data, ((NBTTagByteArray)o).data); }
	public int hashCode() { return super.hashCode() ^ Arrays.hashCode(data); }
}
