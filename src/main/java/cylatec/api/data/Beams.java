/*
 * Creates the five beam types once, choosing each constructor by the running side. The fields stay
 * null until init() runs. Each combo beam gets a name, a second name and a projectile class, and
 * its fourth argument is true for plasma alone.
 */
package cylatec.api.data;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import cylatec.api.type.BeamType;
import cylatec.entity.projectile.annihilator.EntitySonicBoom;
import cylatec.entity.projectile.dark.EntityDarkBurst;
import cylatec.entity.projectile.light.EntitySunBurst;
import cylatec.entity.projectile.plasma.EntityFlamethrower;
import cylatec.types.beams.ComboBeamType;
import cylatec.types.beams.PowerBeamType;

/**
 * The mod's beam types. init() must run once at start, before any beam is used; the power beam
 * is type 0, the fallback of every lookup.
 */
public class Beams
{
	public static BeamType power, plasma, light, dark, annihilator;
	
	public static void init()
	{
		// The client builds each type with one extra trailing true, which selects the client
		// constructor overload; the server calls the shorter one without it.
		boolean client = FMLCommonHandler.instance().getSide() == Side.CLIENT;
		power = client ? new PowerBeamType(true) : new PowerBeamType();
		plasma = client ? new ComboBeamType("plasma", "flamethrower", EntityFlamethrower.class, true, true) : new ComboBeamType("plasma", "flamethrower", EntityFlamethrower.class, true);
		light = client ? new ComboBeamType("light", "sunburst", EntitySunBurst.class, false, true) : new ComboBeamType("light", "sunburst", EntitySunBurst.class, false);
		dark = client ? new ComboBeamType("dark", "darkburst", EntityDarkBurst.class, false, true) : new ComboBeamType("dark", "darkburst", EntityDarkBurst.class, false);
		annihilator = client ? new ComboBeamType("annihilator", "sonicboom", EntitySonicBoom.class, false, true) : new ComboBeamType("annihilator", "sonicboom", EntitySonicBoom.class, false);
	}
}
