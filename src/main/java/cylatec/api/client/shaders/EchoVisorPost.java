/*
 * Provides one shared instance of the echo visor's screen pass, adding no state of its own to
 * PostProcessor.
 */
package cylatec.api.client.shaders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gallador.api.PostProcessor;

/**
 * The echo visor's screen pass.
 */
@SideOnly(Side.CLIENT)
public class EchoVisorPost extends PostProcessor
{
	public static final EchoVisorPost INSTANCE = new EchoVisorPost();
}
