// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

/** The client's mouse movement since the last frame (no mouse here: tests may set it). */
public class MouseHelper
{
	public int field_74377_a, field_74375_b;
}
