/*
 * A repeating sound at quarter volume that plays the sound of the given VisorType and keeps a
 * reference to that type.
 */
package cylatec.client.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.type.VisorType;

@SideOnly(Side.CLIENT)
public class MovingSoundVisor extends StaticSound
{
	public final VisorType visor;

	public MovingSoundVisor(final VisorType type)
	{
		super(type.getSound());
		visor = type;
		volume = 0.25F;
		repeat = true;
	}
}
