package cylatec.api.client.shaders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * One visor's look in the {@link VisorShader}. Visors without their own look share NONE.
 */
@SideOnly(Side.CLIENT)
public class VisorShaderData
{
	public static final VisorShaderData NONE = new VisorShaderData();
}
