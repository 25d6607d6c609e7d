// Stand-in for the Galacticraft API (stubs/): the members the mod calls.
package micdoodle8.mods.galacticraft.core.util;

public class ConfigManagerCore
{
	public static int idDimensionMoon = -28;
}
