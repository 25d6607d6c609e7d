// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer;

public class EntityRenderer
{
	/** disableLightmap */
	public void func_78483_a(double partial) { }
	/** enableLightmap */
	public void func_78463_b(double partial) { }
}
