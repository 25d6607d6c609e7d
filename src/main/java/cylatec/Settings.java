/*
 * Reads every server setting from the mod's Forge config into static fields, grouped in the
 * categories dimensions, damage, hud, suit, mobs and visors. CommonProxy.preInit calls load once,
 * before it registers the dimensions and visor providers that read these fields, so nothing here
 * has a value earlier. The file is written back only when a read added a missing key.
 */
package cylatec;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.config.Configuration;

/**
 * Server-side settings, loaded from the mod's config file at start; a new file gets the defaults.
 */
public class Settings
{
	/**
	 * Defaults 20 and 21; CommonProxy uses each value both as a provider type id and as the
	 * dimension id, and uses the dark one as a key in the darkness and light maps.
	 */
	public static int aetherdim, darkaetherdim;
	
	/**
	 * Stored as float although the config holds doubles; each value is narrowed by a cast, so 10D
	 * becomes 10.0F.
	 */
	public static float screwAttackDamage, speedBoosterDamage, missileDamage, powerBombDamage, safeZoneDamage;
	public static float plasmaBeamComboDamage, darkBeamComboDamage, lightBeamComboDamage, annihilatorBeamComboDamage;
	
	/** Radar radius and height range, sent to clients at login. */
	public static int radarR, radarD;
	/** Jumps a player can chain in the air with the space jump upgrade. */
	public static int maxJumps;
	
	/** Entity names (EntityList strings) taking more or less damage from some beams, or no dimension damage. */
	public static List<String> firemobs, icemobs, darkmobs, darkaethermobs, nethermobs;
	
	/** Lines "block[,meta],temperature" and "block[,meta],color" that the thermal and X-ray visors add. */
	public static String[] thermalBlocks, xrayBlocks;
	
	public static void load(Configuration config)
	{
		// Configuration.get writes the default into the file when the key is missing, which is how
		// a new file is filled.
		aetherdim = config.get("dimensions", "aether", 20, "Dimension id of Aether.").getInt();
		darkaetherdim = config.get("dimensions", "dark_aether", 21, "Dimension id of Dark Aether.").getInt();
		
		screwAttackDamage = (float)config.get("damage", "screw_attack", 10D, "Damage of the screw attack per hit.").getDouble();
		speedBoosterDamage = (float)config.get("damage", "speed_booster", 20D, "Damage of the speed booster per hit.").getDouble();
		missileDamage = (float)config.get("damage", "missile", 10D, "Damage of a missile.").getDouble();
		// Applied on each tick the blast grows, so the total depends on how long it grows.
		powerBombDamage = (float)config.get("damage", "power_bomb", 1D, "Damage of a power bomb blast per tick it grows.").getDouble();
		safeZoneDamage = (float)config.get("damage", "safe_zone", 1D, "Damage a safe zone deals to dark mobs per tick.").getDouble();
		plasmaBeamComboDamage = (float)config.get("damage", "plasma_combo", 8D, "Damage of the plasma beam charge combo.").getDouble();
		darkBeamComboDamage = (float)config.get("damage", "dark_combo", 12D, "Damage of the dark beam charge combo.").getDouble();
		lightBeamComboDamage = (float)config.get("damage", "light_combo", 10D, "Damage of the light beam charge combo.").getDouble();
		annihilatorBeamComboDamage = (float)config.get("damage", "annihilator_combo", 25D, "Damage of the annihilator beam charge combo.").getDouble();
		
		// Read in blocks around the player: with the defaults, 32 sideways and 8 up or down.
		radarR = config.get("hud", "radar_radius", 32, "Radius of the HUD radar in blocks.").getInt();
		radarD = config.get("hud", "radar_height", 8, "Height range of the HUD radar in blocks.").getInt();
		maxJumps = config.get("suit", "max_jumps", 2, "Jumps in a row with the space jump upgrade.").getInt();
		
		// All five lists come from the mobs category through list(), each with its own default
		// names; an entity can sit in several lists, as the dark mobs do in both dark and
		// dark_aether.
		firemobs = list(config, "fire", "Mobs that take less fire damage.", "Blaze", "LavaSlime", "PigZombie", "Ghast");
		icemobs = list(config, "ice", "Mobs that take more fire damage.", "SnowMan");
		darkmobs = list(config, "dark", "Dark mobs.", "mc3.darkzombie", "mc3.darkpigzombie", "mc3.darkskeleton", "mc3.darkcreeper");
		darkaethermobs = list(config, "dark_aether", "Mobs that take no damage from Dark Aether and are hurt by safe zones.", "mc3.darkzombie", "mc3.darkpigzombie", "mc3.darkskeleton", "mc3.darkcreeper");
		nethermobs = list(config, "nether", "Mobs that take no heat damage in hot dimensions.", "Blaze", "LavaSlime", "PigZombie", "Ghast");
		
		// Empty by default; ThermalProviders.init and XRayProviders.init then add only their
		// default provider, because the config provider is added only for a non-empty array.
		thermalBlocks = config.get("visors", "thermal", new String[0], "Block temperatures for the thermal visor: block[,meta],temperature").getStringList();
		xrayBlocks = config.get("visors", "xray", new String[0], "Block colors for the X-ray visor: block[,meta],color").getStringList();
		
		// True after any get that had to create a key, so a fresh file is saved once with all
		// defaults and an unchanged file is not rewritten.
		if(config.hasChanged())
			config.save();
	}
	
	private static List<String> list(Configuration config, String key, String comment, String... defaults)
	{
		// Arrays.asList returns a fixed-size list over the array, so add or remove on these lists
		// throws UnsupportedOperationException; duplicate names from the file are kept.
		return Arrays.asList(config.get("mobs", key, defaults, comment).getStringList());
	}
}
