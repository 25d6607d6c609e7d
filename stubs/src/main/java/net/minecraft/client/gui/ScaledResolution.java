// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
	private final int scaledWidth, scaledHeight, scaleFactor;

	public ScaledResolution(Minecraft mc, int width, int height)
	{
		int scale = mc.field_71474_y.field_74335_Z;
		if (scale == 0)
			scale = 1000;
		int f = 1;
		while (f < scale && width / (f + 1) >= 320 && height / (f + 1) >= 240)
			++f;
		// No Unicode-font step: the game lowers an odd factor above 1 then.
		scaleFactor = f;
		scaledWidth = (int) Math.ceil((double) width / f);
		scaledHeight = (int) Math.ceil((double) height / f);
	}

	public int func_78326_a() { return scaledWidth; }
	public int func_78328_b() { return scaledHeight; }
	public int func_78325_e() { return scaleFactor; }
}
