// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

/** An icon by name covering the whole (absent) texture. */
public class TextureAtlasSprite implements IIcon
{
	protected TextureAtlasSprite(String name)
	{
	}

	public float func_94209_e() { return 0.0F; }
	public float func_94212_f() { return 1.0F; }
	public float func_94214_a(double u) { return (float) u / 16.0F; }
	public float func_94206_g() { return 0.0F; }
	public float func_94210_h() { return 1.0F; }
	public float func_94207_b(double v) { return (float) v / 16.0F; }
}
