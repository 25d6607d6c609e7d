/*
 * Provides one shared instance of the X-ray visor's screen pass, adding no state of its own to
 * PostProcessor.
 */
package cylatec.api.client.shaders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gallador.api.PostProcessor;

/**
 * The X-ray visor's screen pass.
 */
@SideOnly(Side.CLIENT)
public class XRayVisorPost extends PostProcessor
{
	public static final XRayVisorPost INSTANCE = new XRayVisorPost();
}
