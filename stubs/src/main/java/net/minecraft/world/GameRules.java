// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world;

import java.util.TreeMap;

import net.minecraft.nbt.NBTTagCompound;

public class GameRules
{
	private final TreeMap<String, String> rules = new TreeMap<String, String>();

	public GameRules()
	{
		this.func_82769_a("doFireTick", "true");
		this.func_82769_a("mobGriefing", "true");
		this.func_82769_a("keepInventory", "false");
		this.func_82769_a("doMobSpawning", "true");
		this.func_82769_a("doMobLoot", "true");
		this.func_82769_a("doTileDrops", "true");
		this.func_82769_a("commandBlockOutput", "true");
		this.func_82769_a("naturalRegeneration", "true");
		this.func_82769_a("doDaylightCycle", "true");
	}

	public void func_82769_a(String name, String value) { this.rules.put(name, value); }
	public String func_82767_a(String name) { String v = this.rules.get(name); return v == null ? "" : v; }
	/**
	 * Only the exact string "true" counts in this stub, while vanilla parses the value with
	 * Boolean.parseBoolean, which ignores case.
	 */
	public boolean func_82766_b(String name) { return "true".equals(this.rules.get(name)); }
	public boolean func_82765_e(String name) { return this.rules.containsKey(name); }

}
