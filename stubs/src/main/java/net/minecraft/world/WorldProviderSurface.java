// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world;

public class WorldProviderSurface extends WorldProvider
{
	public String func_80007_l() { return "Overworld"; }
}
