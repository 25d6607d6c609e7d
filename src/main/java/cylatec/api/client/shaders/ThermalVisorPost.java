package cylatec.api.client.shaders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gallador.api.PostProcessor;

/**
 * The thermal visor's screen pass; temperature (0 to 1) tints the cold background.
 */
@SideOnly(Side.CLIENT)
public class ThermalVisorPost extends PostProcessor
{
	public static final ThermalVisorPost INSTANCE = new ThermalVisorPost();
	
	public float temperature;
	
	public void setTemperature(float temperature)
	{
		this.temperature = temperature;
	}
}
