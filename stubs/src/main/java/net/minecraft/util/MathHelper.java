// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

import java.util.Random;

public class MathHelper
{
	public static float func_76126_a(float f) { return (float)Math.sin(f); }
	public static float func_76134_b(float f) { return (float)Math.cos(f); }
	public static float func_76129_c(float f) { return (float)Math.sqrt(f); }
	public static float func_76133_a(double d) { return (float)Math.sqrt(d); }
	public static int func_76141_d(float f) { int i = (int)f; return f < i ? i - 1 : i; }
	public static int func_76128_c(double d) { int i = (int)d; return d < i ? i - 1 : i; }
	public static long func_76124_d(double d) { long i = (long)d; return d < i ? i - 1L : i; }
	public static float func_76135_e(float f) { return f >= 0 ? f : -f; }
	public static int func_76130_a(int i) { return i >= 0 ? i : -i; }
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

	public static int func_76136_a(Random rand, int min, int max)
	{
		return min >= max ? min : rand.nextInt(max - min + 1) + min;
	}

	public static float func_151240_a(Random rand, float min, float max)
	{
		return min >= max ? min : rand.nextFloat() * (max - min) + min;
	}

	public static float func_76142_g(float f)
	{
		f %= 360.0F;
		if (f >= 180.0F) f -= 360.0F;
		if (f < -180.0F) f += 360.0F;
		return f;
	}

	public static double func_76138_g(double d)
	{
		d %= 360.0D;
		if (d >= 180.0D) d -= 360.0D;
		if (d < -180.0D) d += 360.0D;
		return d;
	}
}
