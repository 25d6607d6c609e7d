// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

public class MathHelper
{
	/**
	 * These use exact Math.sin and Math.cos, while the game reads both from a 65536-entry lookup
	 * table, so results can differ slightly.
	 */
	public static float func_76126_a(float f) { return (float)Math.sin(f); }
	public static float func_76134_b(float f) { return (float)Math.cos(f); }
	public static float func_76129_c(float f) { return (float)Math.sqrt(f); }
	public static float func_76133_a(double d) { return (float)Math.sqrt(d); }
	public static int func_76141_d(float f) { int i = (int)f; return f < i ? i - 1 : i; }
	public static int func_76128_c(double d) { int i = (int)d; return d < i ? i - 1 : i; }
	public static int func_76123_f(float f) { int i = (int)f; return f > i ? i + 1 : i; }
	public static int func_76143_f(double d) { int i = (int)d; return d > i ? i + 1 : i; }
	public static int func_76125_a(int v, int min, int max) { return v < min ? min : (v > max ? max : v); }
	public static float func_76131_a(float v, float min, float max) { return v < min ? min : (v > max ? max : v); }
	public static double func_151237_a(double v, double min, double max) { return v < min ? min : (v > max ? max : v); }

	public static double func_76132_a(double a, double b)
	{
		if (a < 0) a = -a;
		if (b < 0) b = -b;
		return a > b ? a : b;
	}

	public static float func_76142_g(float f)
	{
		f %= 360.0F;
		if (f >= 180.0F) f -= 360.0F;
		if (f < -180.0F) f += 360.0F;
		return f;
	}
}
