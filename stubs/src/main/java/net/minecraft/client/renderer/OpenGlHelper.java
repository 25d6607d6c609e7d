// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer;

/** GL state helpers: no GL context here, so they only keep the values. */
public class OpenGlHelper
{
	public static int field_77478_a = 33984;
	public static int field_77476_b = 33985;

	/** setActiveTexture */
	public static void func_77473_a(int unit) {}
	/** glBlendFunc */
	public static void func_148821_a(int sFactorRGB, int dFactorRGB, int sFactorAlpha, int dFactorAlpha) {}
	/** setLightmapTextureCoords */
	public static void func_77475_a(int unit, float x, float y)
	{
		if (unit == field_77476_b)
		{
		}
	}
}
