// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer.culling;

import net.minecraft.util.AxisAlignedBB;

public interface ICamera
{
	boolean func_78546_a(AxisAlignedBB box);
	void func_78547_a(double x, double y, double z);
}
