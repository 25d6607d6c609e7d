package cylatec.api.data;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import cylatec.api.type.BeamType;
import cylatec.types.beams.PowerBeamType;

/**
 * The mod's beam types. init() must run once at start, before any beam is used; the power beam
 * is type 0, the fallback of every lookup.
 */
public class Beams
{
	public static BeamType power;
	
	public static void init()
	{
		power = FMLCommonHandler.instance().getSide() == Side.CLIENT ? new PowerBeamType(true) : new PowerBeamType();
	}
}
