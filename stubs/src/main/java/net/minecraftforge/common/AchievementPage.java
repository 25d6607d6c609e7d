// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.common;

import java.util.LinkedList;

import net.minecraft.stats.Achievement;

public class AchievementPage
{
	private static final LinkedList<AchievementPage> achievementPages = new LinkedList<AchievementPage>();
	private final String name;

	/**
	 * The achievements are dropped; Forge keeps them in a list that getAchievements returns.
	 */
	public AchievementPage(String name, Achievement... achievements)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public static void registerAchievementPage(AchievementPage page)
	{
		if (getAchievementPage(page.getName()) != null)
			throw new RuntimeException("Duplicate achievement page name \"" + page.getName() + "\"!");
		achievementPages.add(page);
	}

	public static AchievementPage getAchievementPage(String name)
	{
		for (AchievementPage page : achievementPages)
			if (page.getName().equals(name))
				return page;
		return null;
	}
}
