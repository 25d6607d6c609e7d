// Stand-in for Galacticraft 1.7.10 (stubs/): the body's world provider, flat land here.
package micdoodle8.mods.galacticraft.core.dimension;

import net.minecraft.world.WorldProvider;

public class WorldProviderMoon extends WorldProvider
{
	public String func_80007_l() { return "Moon"; }
}
