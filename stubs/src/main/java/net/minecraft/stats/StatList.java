// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ChatComponentTranslation;

public class StatList
{
	public static Map<String, StatBase> field_75942_a = new HashMap<String, StatBase>();
	public static List<StatBase> field_75940_b = new ArrayList<StatBase>();
	public static StatBase field_75953_u = new StatBase("stat.jump", new ChatComponentTranslation("stat.jump")).func_75966_h().func_75971_g();

}
