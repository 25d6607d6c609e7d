/*
 * Supplies one shared echo look; VisorShader.setState matches looks by identity, so this instance
 * is the one to pass.
 */
package cylatec.api.client.shaders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * The echo visor's look.
 */
@SideOnly(Side.CLIENT)
public class EchoVisorShader extends VisorShaderData
{
	public static final EchoVisorShader INSTANCE = new EchoVisorShader();
}
