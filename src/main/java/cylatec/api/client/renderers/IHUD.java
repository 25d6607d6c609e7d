package cylatec.api.client.renderers;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.text.DecimalFormat;

import net.minecraft.util.ResourceLocation;

/**
 * Draws a visor type's helmet HUD over a w by h screen at opacity opa.
 */
@SideOnly(Side.CLIENT)
public interface IHUD
{
	public static final DecimalFormat TWODIGITS = new DecimalFormat("00");
	public static final DecimalFormat THREEDIGITS = new DecimalFormat("000");
	
	/**
	 * tanks are the full energy tanks out of maxTanks (globalMaxTanks is the configured limit),
	 * energy the energy in the current tank, hazard the danger from 0 to 1. The radar values are
	 * its range, its height range and its size.
	 */
	public void renderHUD(float w, float h, float opa, float partial, int tanks, int maxTanks, int globalMaxTanks, float energy, float hazard, int missiles, int maxMissiles, ResourceLocation visorBase, ResourceLocation visor, ResourceLocation beamBase, ResourceLocation beam, boolean enableRadar, int radarR, int radarD, int radarS);
}
