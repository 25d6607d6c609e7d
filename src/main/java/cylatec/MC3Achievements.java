/*
 * Builds three achievements with MC3 items and a vanilla block as icons, at columns 0, 2 and 4 of
 * the page grid, and registers them together as one Forge achievement page titled MC3.
 */
package cylatec;

import cylatec.init.MC3Items;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.stats.Achievement;
import net.minecraftforge.common.AchievementPage;

/**
 * The mod's achievements, on their own page, each unlockable on its own. init() runs after the
 * items exist.
 */
public class MC3Achievements
{
	public static Achievement powerbeam;
	public static Achievement powersuit;
	public static Achievement darkaether;

	public static void init()
	{
		// The final null is the parent, so none of the three needs another achievement first; the
		// two chained calls are applied to each achievement alike.
		powerbeam = new Achievement("achievement.mc3.powerbeam", "mc3.powerbeam", 0, 0, MC3Items.beam, null).func_75966_h().func_75971_g();
		powersuit = new Achievement("achievement.mc3.powersuit", "mc3.powersuit", 2, 0, MC3Items.powerSuitHelmet, null).func_75966_h().func_75971_g();
		// The constructor here takes an item, so the block icon goes through its item form.
		darkaether = new Achievement("achievement.mc3.darkaether", "mc3.darkaether", 4, 1, Item.func_150898_a(Blocks.field_150343_Z), null).func_75966_h().func_75971_g();
		AchievementPage.registerAchievementPage(new AchievementPage("MC3", powerbeam, powersuit, darkaether));
	}
}
