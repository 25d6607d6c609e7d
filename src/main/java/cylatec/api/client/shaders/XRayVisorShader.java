/*
 * Supplies one shared X-ray look; VisorShader.setState matches looks by identity, so this instance
 * is the one to pass.
 */
package cylatec.api.client.shaders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * The X-ray visor's look.
 */
@SideOnly(Side.CLIENT)
public class XRayVisorShader extends VisorShaderData
{
	public static final XRayVisorShader INSTANCE = new XRayVisorShader();
}
