// Stand-in for Galacticraft 1.7.10 (stubs/): the body's world provider, flat land here.
package micdoodle8.mods.galacticraft.planets.asteroids.dimension;

import net.minecraft.world.WorldProvider;

public class WorldProviderAsteroids extends WorldProvider
{
	public String func_80007_l() { return "Asteroids"; }
}
