// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class GLAllocation
{
	private static int nextList = 1;

	/** generateDisplayLists: plain ids (no GL). */
	public static synchronized int func_74526_a(int count)
	{
		int id = nextList;
		nextList += count;
		return id;
	}

	/** deleteDisplayLists */
	public static void func_74523_b(int list) {}

	public static synchronized ByteBuffer func_74524_c(int size) { return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()); }
	public static IntBuffer func_74527_f(int size) { return func_74524_c(size << 2).asIntBuffer(); }
	public static FloatBuffer func_74529_h(int size) { return func_74524_c(size << 2).asFloatBuffer(); }
}
