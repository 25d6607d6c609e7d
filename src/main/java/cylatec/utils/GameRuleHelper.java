package cylatec.utils;

import net.minecraft.world.GameRules;

public class GameRuleHelper
{
	/** The rule's value as an int within [min, max]; def when the rule is missing or not a number. */
	public static int getGameruleIntBounded(GameRules rules, String name, int def, int min, int max)
	{
		int value;
		try
		{
			value = Integer.parseInt(rules.func_82767_a(name).trim());
		}
		catch(NumberFormatException e)
		{
			value = def;
		}
		return Math.max(min, Math.min(max, value));
	}
}
