// Stand-in for the Galacticraft API (stubs/): the members the mod calls.
package micdoodle8.mods.galacticraft.planets.mars;

import micdoodle8.mods.galacticraft.planets.mars.dimension.WorldProviderMars;

import net.minecraftforge.common.DimensionManager;

public class ConfigManagerMars
{
	public static int dimensionIDMars = -29;

	/** Galacticraft registers its body's dimension as it loads; here, when the id is first read. */
	static
	{
		DimensionManager.registerProviderType(dimensionIDMars, WorldProviderMars.class, false);
		DimensionManager.registerDimension(dimensionIDMars, dimensionIDMars);
	}
}
