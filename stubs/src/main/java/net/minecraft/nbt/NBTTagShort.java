// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTBase.NBTPrimitive
{
	private short data;

	public NBTTagShort(short data) { this.data = data; }

	public byte func_74732_a() { return 2; }
	public NBTBase func_74737_b() { return new NBTTagShort(data); }
	void func_74734_a(DataOutput out) throws IOException { out.writeShort(data); }
	/**
	 * Minecraft's read also charges an NBTSizeTracker; this one has none.
	 */
	void func_152446_a(DataInput in, int depth) throws IOException { data = in.readShort(); }
	Number value() { return data; }
	public String toString() { return "" + data + "s"; }
}
