// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase
{
	private String data;

	public NBTTagString(String data)
	{
		if (data == null) throw new IllegalArgumentException("Empty string not allowed");
		this.data = data;
	}

	public byte func_74732_a() { return 8; }
	public NBTBase func_74737_b() { return new NBTTagString(data); }
	public String func_150285_a_() { return data; }
	void func_74734_a(DataOutput out) throws IOException { out.writeUTF(data); }
	/**
	 * Minecraft's read also charges an NBTSizeTracker for the string; this one has none.
	 */
	void func_152446_a(DataInput in, int depth) throws IOException { data = in.readUTF(); }
	public String toString() { return "\"" + data + "\""; }
	public boolean equals(Object o) { return super.equals(o) && data.equals(((NBTTagString)o).data); }
	public int hashCode() { return super.hashCode() ^ data.hashCode(); }
}
