// Stand-in for Galacticraft 1.7.10 (stubs/): the body's world provider, flat land here.
package micdoodle8.mods.galacticraft.planets.mars.dimension;

import net.minecraft.world.WorldProvider;

public class WorldProviderMars extends WorldProvider
{
	public String func_80007_l() { return "Mars"; }
}
