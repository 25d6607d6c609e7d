package cylatec.api.client.shaders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * The thermal visor's look; temperature (0 to 1) is that of the block or mob drawn next.
 */
@SideOnly(Side.CLIENT)
public class ThermalVisorShader extends VisorShaderData
{
	public static final ThermalVisorShader INSTANCE = new ThermalVisorShader();
	
	public float temperature;
	
	public void setTemperature(float temperature)
	{
		this.temperature = temperature;
	}
}
