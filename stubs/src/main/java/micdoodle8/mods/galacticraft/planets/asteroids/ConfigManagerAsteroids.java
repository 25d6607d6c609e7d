// Stand-in for the Galacticraft API (stubs/): the members the mod calls.
package micdoodle8.mods.galacticraft.planets.asteroids;

public class ConfigManagerAsteroids
{
	public static int dimensionIDAsteroids = -30;
}
