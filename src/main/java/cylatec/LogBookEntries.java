package cylatec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cylatec.api.event.LogBookInitEvent;

import net.minecraftforge.common.MinecraftForge;

/**
 * Log book index as a tree. A key is one path segment. A Map value is a sub-category, and a String
 * value is a leaf holding the entry's text file path.
 */
public class LogBookEntries
{

	public static final String main = "Main.txt";
	
	/**
	 * LinkedHashMap keeps insertion order, so entries list in the order they are put. It is public
	 * and mutable so event listeners can extend it.
	 */
	public static Map<String, Object> map = new LinkedHashMap<String, Object>();
	
	public static void init()
	{
		Map<String, Object> map2 = new LinkedHashMap<String, Object>();
		// Calling init again replaces the whole "inventory" and "research" subtrees, because put
		// overwrites existing keys.
		map.put("inventory", map2);
		Map<String, String> map3 = new LinkedHashMap<String, String>();
		map2.put("suits", map3);
		map3.put("power", "inventory/suits/PowerSuit.txt");
		map3.put("varia", "inventory/suits/VariaSuit.txt");
		map3.put("gravity", "inventory/suits/GravitySuit.txt");
		map3.put("phazon", "inventory/suits/PhazonSuit.txt");
		map3.put("dark", "inventory/suits/DarkSuit.txt");
		map3.put("light", "inventory/suits/LightSuit.txt");
		map3.put("ped", "inventory/suits/PEDSuit.txt");
		map3.put("hazard", "inventory/suits/HazardSuit.txt");
		map3.put("energytank", "inventory/suits/EnergyTank.txt");
		// Starts a fresh map for each category; reusing the previous one would merge categories
		// together.
		map3 = new LinkedHashMap<String, String>();
		map2.put("beams", map3);
		map3.put("power", "inventory/beams/PowerBeam.txt");
		map3.put("charge", "inventory/beams/ChargeBeam.txt");
		map3.put("wave", "inventory/beams/WaveBeam.txt");
		map3.put("ice", "inventory/beams/IceBeam.txt");
		map3.put("plasma", "inventory/beams/PlasmaBeam.txt");
		map3.put("dark", "inventory/beams/DarkBeam.txt");
		map3.put("light", "inventory/beams/LightBeam.txt");
		map3.put("annihilator", "inventory/beams/AnnihilatorBeam.txt");
		map3.put("plasmamp3", "inventory/beams/PlasmaBeamMP3.txt");
		map3.put("nova", "inventory/beams/NovaBeam.txt");
		map3.put("hyperphazon", "inventory/beams/HyperBeamPhazon.txt");
		map3.put("hyperped", "inventory/beams/HyperBeamPED.txt");
		map3 = new LinkedHashMap<String, String>();
		map2.put("upgrades", map3);
		map3.put("missile", "inventory/upgrades/Missile.txt");
		map3.put("icemissile", "inventory/upgrades/IceMissile.txt");
		map3.put("grapple", "inventory/upgrades/GrappleBeam.txt");
		map3.put("nightvisor", "inventory/upgrades/NightVisor.txt");
		map3.put("thermalvisor", "inventory/upgrades/ThermalVisor.txt");
		map3.put("xrayvisor", "inventory/upgrades/XRayVisor.txt");
		map3.put("darkvisor", "inventory/upgrades/DarkVisor.txt");
		map3.put("echovisor", "inventory/upgrades/EchoVisor.txt");
		map3.put("commandvisor", "inventory/upgrades/CommandVisor.txt");
		map3.put("speedbooster", "inventory/upgrades/SpeedBooster.txt");
		map3.put("highjump", "inventory/upgrades/HighJump.txt");
		map3.put("spacejump", "inventory/upgrades/SpaceJump.txt");
		map3.put("missileexpansion", "inventory/upgrades/MissileExpansion.txt");
		map3 = new LinkedHashMap<String, String>();
		map2.put("chargecombos", map3);
		map3.put("supermissile", "inventory/chargecombos/SuperMissile.txt");
		map3.put("wavebuster", "inventory/chargecombos/Wavebuster.txt");
		map3.put("icespreader", "inventory/chargecombos/IceSpreader.txt");
		map3.put("flamethrower", "inventory/chargecombos/Flamethrower.txt");
		map3.put("darkburst", "inventory/chargecombos/DarkBurst.txt");
		map3.put("sunburst", "inventory/chargecombos/SunBurst.txt");
		map3.put("sonicboom", "inventory/chargecombos/SonicBoom.txt");
		map3 = new LinkedHashMap<String, String>();
		map2.put("morphball", map3);
		map3.put("morphball", "inventory/morphball/MorphBall.txt");
		map3.put("bomb", "inventory/morphball/Bombs.txt");
		map3.put("springball", "inventory/morphball/Springball.txt");
		map3.put("powerbomb", "inventory/morphball/PowerBombs.txt");
		map3.put("powerbombexpansion", "inventory/morphball/PowerBombExpansion.txt");
		map3 = new LinkedHashMap<String, String>();
		map2.put("hypermode", map3);
		map3.put("hypermissile", "inventory/hypermode/HyperMissile.txt");
		
		map2 = new LinkedHashMap<String, Object>();
		map.put("research", map2);
		map3 = new LinkedHashMap<String, String>();
		map2.put("vehicles", map3);
		map3.put("gunship", "research/vehicles/GunShip.txt");
		
		// Posted after the built-in entries exist, so listeners can add to them or replace them.
		MinecraftForge.EVENT_BUS.post(new LogBookInitEvent(map));
	}
	
	@SuppressWarnings("unchecked")
	public static List<String> getEntries()
	{
		List<String> list = new ArrayList<String>();
		// An empty prefix means top-level keys get no leading dot.
		addEntries("", list, map);
		return list;
	}
	
	@SuppressWarnings("unchecked")
	private static void addEntries(String name, List<String> list, Map<String, Object> dirmap)
	{
		// Walks depth-first in insertion order.
		for(Map.Entry<String, Object> entry : dirmap.entrySet())
		{
			Object obj = entry.getValue();
			if(obj instanceof String)
			{
				// A leaf yields its dotted key path, e.g. "inventory.suits.power"; the file path
				// itself is not returned.
				list.add(name + entry.getKey());
			}
			else if(obj instanceof Map)
			{
				// Values that are neither String nor Map are skipped silently.
				addEntries(name + entry.getKey() + ".", list, (Map<String, Object>)obj);
			}
		}
	}
	
}
