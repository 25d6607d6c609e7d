// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.stats;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;

public class Achievement extends StatBase
{
	public Achievement(String id, String name, int column, int row, Item icon, Achievement parent)
	{
		this(id, name, column, row, new ItemStack(icon), parent);
	}

	/**
	 * Column, row, icon and parent are dropped; Minecraft stores them.
	 */
	public Achievement(String id, String name, int column, int row, ItemStack icon, Achievement parent)
	{
		super(id, new ChatComponentTranslation("achievement." + name));
	}

	public Achievement func_75966_h() { return this; }
	public Achievement func_75971_g()
	{
		super.func_75971_g();
		AchievementList.field_76007_e.add(this);
		return this;
	}
}
