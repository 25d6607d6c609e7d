package cylatec.api.client.shaders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gallador.api.PostProcessor;

/**
 * Screen static for visors with the STATIC attribute; ticks moves the noise.
 */
@SideOnly(Side.CLIENT)
public class Static extends PostProcessor
{
	public static final Static INSTANCE = new Static();
	
	public int ticks;
	
	public void setTicks(int ticks)
	{
		this.ticks = ticks;
	}
}
