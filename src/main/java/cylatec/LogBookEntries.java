/*
 * Builds the log book's table of contents as a tree of insertion-ordered maps. Each key names an
 * entry or folder, and each String leaf is a text file path. init fills two top-level sections,
 * inventory and research, each holding categories of entries, and then posts a LogBookInitEvent
 * carrying the same live map so event handlers can add to it. getEntries walks the tree and
 * returns every leaf as a dot-joined key path, so init must run first or the list is empty.
 */
package cylatec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cylatec.api.event.LogBookInitEvent;

import net.minecraftforge.common.MinecraftForge;

public class LogBookEntries
{

	public static final String main = "Main.txt";
	
	/**
	 * Shared mutable root of the tree. Each value is either a nested Map (a section or category)
	 * or a String (a file path). LinkedHashMap keeps insertion order, and that order is the order
	 * entries come out of getEntries.
	 */
	public static Map<String, Object> map = new LinkedHashMap<String, Object>();
	
	/**
	 * Calling init again replaces the inventory and research sections with fresh maps and posts
	 * the event a second time; other top-level keys are left alone.
	 */
	public static void init()
	{
		Map<String, Object> section = new LinkedHashMap<String, Object>();
		map.put("inventory", section);
		Map<String, String> category = new LinkedHashMap<String, String>();
		section.put("suits", category);
		category.put("power", "inventory/suits/PowerSuit.txt");
		category.put("varia", "inventory/suits/VariaSuit.txt");
		category.put("gravity", "inventory/suits/GravitySuit.txt");
		category.put("phazon", "inventory/suits/PhazonSuit.txt");
		category.put("dark", "inventory/suits/DarkSuit.txt");
		category.put("light", "inventory/suits/LightSuit.txt");
		category.put("ped", "inventory/suits/PEDSuit.txt");
		category.put("hazard", "inventory/suits/HazardSuit.txt");
		category.put("energytank", "inventory/suits/EnergyTank.txt");
		// category is pointed at a fresh map before each new put, so every category gets its own
		// map instead of adding to the previous one.
		category = new LinkedHashMap<String, String>();
		section.put("beams", category);
		category.put("power", "inventory/beams/PowerBeam.txt");
		category.put("charge", "inventory/beams/ChargeBeam.txt");
		category.put("wave", "inventory/beams/WaveBeam.txt");
		category.put("ice", "inventory/beams/IceBeam.txt");
		category.put("plasma", "inventory/beams/PlasmaBeam.txt");
		category.put("dark", "inventory/beams/DarkBeam.txt");
		category.put("light", "inventory/beams/LightBeam.txt");
		category.put("annihilator", "inventory/beams/AnnihilatorBeam.txt");
		category.put("plasmamp3", "inventory/beams/PlasmaBeamMP3.txt");
		category.put("nova", "inventory/beams/NovaBeam.txt");
		category.put("hyperphazon", "inventory/beams/HyperBeamPhazon.txt");
		category.put("hyperped", "inventory/beams/HyperBeamPED.txt");
		category = new LinkedHashMap<String, String>();
		section.put("upgrades", category);
		category.put("missile", "inventory/upgrades/Missile.txt");
		category.put("icemissile", "inventory/upgrades/IceMissile.txt");
		category.put("grapple", "inventory/upgrades/GrappleBeam.txt");
		category.put("nightvisor", "inventory/upgrades/NightVisor.txt");
		category.put("thermalvisor", "inventory/upgrades/ThermalVisor.txt");
		category.put("xrayvisor", "inventory/upgrades/XRayVisor.txt");
		category.put("darkvisor", "inventory/upgrades/DarkVisor.txt");
		category.put("echovisor", "inventory/upgrades/EchoVisor.txt");
		category.put("commandvisor", "inventory/upgrades/CommandVisor.txt");
		category.put("speedbooster", "inventory/upgrades/SpeedBooster.txt");
		category.put("highjump", "inventory/upgrades/HighJump.txt");
		category.put("spacejump", "inventory/upgrades/SpaceJump.txt");
		category.put("missileexpansion", "inventory/upgrades/MissileExpansion.txt");
		category = new LinkedHashMap<String, String>();
		section.put("chargecombos", category);
		category.put("supermissile", "inventory/chargecombos/SuperMissile.txt");
		category.put("wavebuster", "inventory/chargecombos/Wavebuster.txt");
		category.put("icespreader", "inventory/chargecombos/IceSpreader.txt");
		category.put("flamethrower", "inventory/chargecombos/Flamethrower.txt");
		category.put("darkburst", "inventory/chargecombos/DarkBurst.txt");
		category.put("sunburst", "inventory/chargecombos/SunBurst.txt");
		category.put("sonicboom", "inventory/chargecombos/SonicBoom.txt");
		category = new LinkedHashMap<String, String>();
		section.put("morphball", category);
		category.put("morphball", "inventory/morphball/MorphBall.txt");
		category.put("bomb", "inventory/morphball/Bombs.txt");
		category.put("springball", "inventory/morphball/Springball.txt");
		category.put("powerbomb", "inventory/morphball/PowerBombs.txt");
		category.put("powerbombexpansion", "inventory/morphball/PowerBombExpansion.txt");
		category = new LinkedHashMap<String, String>();
		section.put("hypermode", category);
		category.put("hypermissile", "inventory/hypermode/HyperMissile.txt");
		
		// section is reset the same way before the research section is built.
		section = new LinkedHashMap<String, Object>();
		map.put("research", section);
		category = new LinkedHashMap<String, String>();
		section.put("vehicles", category);
		category.put("gunship", "research/vehicles/GunShip.txt");
		
		// Posted after the built-in entries are in place, so handlers see them, and any new keys
		// the handlers add come after them in iteration order.
		MinecraftForge.EVENT_BUS.post(new LogBookInitEvent(map));
	}
	
	/**
	 * Starts the walk with an empty prefix. For example, the gunship leaf yields
	 * research.vehicles.gunship and the power suit yields inventory.suits.power. Only keys are
	 * returned, not file paths.
	 */
	@SuppressWarnings("unchecked")
	public static List<String> getEntries()
	{
		List<String> list = new ArrayList<String>();
		addEntries("", list, map);
		return list;
	}
	
	/**
	 * Walks the tree depth-first. A String value adds the prefix plus its key to the list. A Map
	 * recurses with the key and a dot added to the prefix. Values of any other type are skipped
	 * without error.
	 */
	@SuppressWarnings("unchecked")
	private static void addEntries(String name, List<String> list, Map<String, Object> dirmap)
	{
		for(Map.Entry<String, Object> entry : dirmap.entrySet())
		{
			Object obj = entry.getValue();
			if(obj instanceof String)
			{
				list.add(name + entry.getKey());
			}
			else if(obj instanceof Map)
			{
				addEntries(name + entry.getKey() + ".", list, (Map<String, Object>)obj);
			}
		}
	}
	
}
