// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;

public class NBTTagEnd extends NBTBase
{
	public byte func_74732_a() { return 0; }
	public NBTBase func_74737_b() { return new NBTTagEnd(); }
	void func_74734_a(DataOutput out) {}
	void func_152446_a(DataInput in, int depth) {}
	public String toString() { return "END"; }
}
