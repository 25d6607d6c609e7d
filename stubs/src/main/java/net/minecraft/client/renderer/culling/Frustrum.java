// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer.culling;

import net.minecraft.util.AxisAlignedBB;

/** Without a view there is no frustum: every box counts as visible. */
public class Frustrum implements ICamera
{
	public void func_78547_a(double x, double y, double z)
	{
	}

	public boolean func_78546_a(AxisAlignedBB box) { return true; }
}
