// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.util.AxisAlignedBB;

public class RenderGlobal
{
	/** drawOutlinedBoundingBox */
	public static void func_147590_a(AxisAlignedBB box, int color) {}

	/** clipRenderersByFrustum */
	public void func_72729_a(ICamera camera, float partial) {}
}
