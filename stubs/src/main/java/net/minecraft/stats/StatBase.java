// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.stats;

import net.minecraft.util.IChatComponent;

public class StatBase
{
	public final String field_75975_e;
	private final IChatComponent field_75978_a;

	public StatBase(String id, IChatComponent name)
	{
		field_75975_e = id;
		field_75978_a = name;
	}

	/**
	 * Sets nothing here; Minecraft marks the stat independent.
	 */
	public StatBase func_75966_h() { return this; }

	public StatBase func_75971_g()
	{
		if (StatList.field_75942_a.containsKey(field_75975_e)) throw new RuntimeException("Duplicate stat id: \"" + field_75975_e + "\"");
		StatList.field_75940_b.add(this);
		StatList.field_75942_a.put(field_75975_e, this);
		return this;
	}

	public String toString() { return "Stat{id=" + field_75975_e + ", name=" + field_75978_a.func_150260_c() + "}"; }
}
