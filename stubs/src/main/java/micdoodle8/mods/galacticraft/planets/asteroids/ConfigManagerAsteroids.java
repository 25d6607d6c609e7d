// Stand-in for the Galacticraft API (stubs/): the members the mod calls.
package micdoodle8.mods.galacticraft.planets.asteroids;

import micdoodle8.mods.galacticraft.planets.asteroids.dimension.WorldProviderAsteroids;

import net.minecraftforge.common.DimensionManager;

public class ConfigManagerAsteroids
{
	public static int dimensionIDAsteroids = -30;

	/** Galacticraft registers its body's dimension as it loads; here, when the id is first read. */
	static
	{
		DimensionManager.registerProviderType(dimensionIDAsteroids, WorldProviderAsteroids.class, false);
		DimensionManager.registerDimension(dimensionIDAsteroids, dimensionIDAsteroids);
	}
}
