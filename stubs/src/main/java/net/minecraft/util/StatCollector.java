// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.BufferedReader;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

/** Keys come from lang files given to load (en_US); an unknown key reads as itself. */
public class StatCollector
{
	private static final Map<String, String> table = new HashMap<String, String>();

	public static void inject(Map<String, String> entries)
	{
		table.putAll(entries);
	}

	public static String func_74838_a(String key)
	{
		String s = table.get(key);
		return s == null ? key : s;
	}

	public static String func_74837_a(String key, Object... args)
	{
		String s = func_74838_a(key);
		try
		{
			return String.format(s, args);
		}
		catch (IllegalFormatException e)
		{
			return "Format error: " + s;
		}
	}

}
