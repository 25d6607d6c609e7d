// Stand-in for the GallaDor core (stubs/): the members the mod calls.
package gallador.core;

/** Uniform locations of the extended shaders; -1 means "no such uniform" (GL ignores writes to it). */
public class ESHelper
{
	public static int isEntity = -1;

	public static int getIsEntity()
	{
		return isEntity;
	}
}
