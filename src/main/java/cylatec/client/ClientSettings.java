/*
 * Reads the mod's client options from a Forge Configuration into static fields that other client
 * code reads directly. Each config.get call returns the stored value or adds the key with its
 * default and comment text. The last four fields are not read here; they keep their initial values
 * until code elsewhere assigns them.
 */
package cylatec.client;

import net.minecraftforge.common.config.Configuration;

/**
 * Client settings: the options screen's values from the client config file, and the values the
 * server sends at login.
 */
public class ClientSettings
{
	public static boolean renderHUD, rescaleHUD, renderRadar, useModels, useVariaModelMH, beamSwap, p2icon, renderItems;
	public static float hudopa;
	public static int radarW, preloaded_buffers;
	
	/** Sent by the server at login. */
	public static int maxenergy = 14, radarRconf = 32, radarDconf = 8, maxJumps = 2;
	
	/** The keys and defaults are those GuiMetroidOptions writes. */
	public static void load(Configuration config)
	{
		renderHUD = config.get("HUD", "enabled", true, "render the helmet HUD. [default: true]").getBoolean();
		rescaleHUD = config.get("HUD", "rescale", true, "stretch the HUD to fit the screen [default: true]").getBoolean();
		// The option is stored as a double and narrowed to float. The range in the comment text is
		// not enforced here, so an out-of-range opacity is kept as written.
		hudopa = (float)config.get("HUD", "opacity", 0.5, "opacity of the HUD. [range: 0.0 ~ 1.0, default: 0.5]").getDouble();
		renderRadar = config.get("HUD", "radar", true, "render the HUD radar. [default: true]").getBoolean();
		radarW = config.get("HUD", "width", 15, "width of the HUD radar. [range: 1 ~ 30, default: 15]").getInt();
		useModels = config.get("armor_models", "enabled", true, "Use custom armor models. [default: true]").getBoolean();
		useVariaModelMH = config.get("armor_models", "hq_models", false, "Use the Varia/Gravity/Phazon Suit model created by Suit_Modeler. [default: false]").getBoolean();
		beamSwap = config.get("misc", "swap_beam_functions", false, "Swap the functions of use/attack for the beam. [default: false]").getBoolean();
		p2icon = config.get("misc", "prime_2_icon", true, "Use the Metroid Prime 2 powerbeam icon. [default: true]").getBoolean();
		renderItems = config.get("misc", "render_pipe_items", true, "render items in pipes. [default: true]").getBoolean();
		// Caps the OpenAL buffer queue in AudioDeviceOpenALMP3, which raises any value below 2 to
		// 2. There is no upper clamp here.
		preloaded_buffers = config.get("misc", "preloaded_buffers", 10, "maximum number of sound buffers a looped player can queue before waiting - higher numbers reduce/eliminate stuttering for a small RAM cost. [range: 2 ~ 20, default: 10]").getInt();
		
		// Saves only when loading changed the configuration, for example when a missing key was
		// just added with its default, so an unchanged file is not rewritten.
		if(config.hasChanged())
			config.save();
	}
}
