// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world;

/** The Nether (-1): a hot world, plain flat land here. */
public class WorldProviderHell extends WorldProvider
{
	public WorldProviderHell() { }
	public boolean func_76569_d() { return false; }
	public String func_80007_l() { return "Nether"; }
}
