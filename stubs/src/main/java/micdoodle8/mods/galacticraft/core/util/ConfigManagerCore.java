// Stand-in for the Galacticraft API (stubs/): the members the mod calls.
package micdoodle8.mods.galacticraft.core.util;

import micdoodle8.mods.galacticraft.core.dimension.WorldProviderMoon;

import net.minecraftforge.common.DimensionManager;

public class ConfigManagerCore
{
	public static int idDimensionMoon = -28;

	/** Galacticraft registers its body's dimension as it loads; here, when the id is first read. */
	static
	{
		DimensionManager.registerProviderType(idDimensionMoon, WorldProviderMoon.class, false);
		DimensionManager.registerDimension(idDimensionMoon, idDimensionMoon);
	}
}
