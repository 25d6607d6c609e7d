// Stand-in for the Galacticraft API (stubs/): the members the mod calls.
package micdoodle8.mods.galacticraft.planets.mars;

public class ConfigManagerMars
{
	public static int dimensionIDMars = -29;
}
