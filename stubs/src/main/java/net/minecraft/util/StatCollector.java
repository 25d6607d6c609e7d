// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The vanilla command messages, then every assets/<domain>/lang/en_US.lang on the class path, read on first
 * use (as FML injects the mods' lang files); inject adds more. An unknown key reads as itself.
 */
public class StatCollector
{
	private static Map<String, String> table;

	private static synchronized Map<String, String> table()
	{
		if (table != null) return table;
		// Only these four vanilla messages are built in, so any other vanilla key reads back as
		// the key itself unless some en_US.lang on the class path defines it, whereas the game
		// loads its full language table.
		table = new HashMap<String, String>();
		table.put("commands.generic.usage", "Usage: %s");
		table.put("commands.generic.notFound", "Unknown command. Try /help for a list of commands");
		table.put("commands.generic.permission", "You do not have permission to use this command");
		table.put("commands.generic.exception", "An unknown error occurred while attempting to perform this command");
		try
		{
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			Enumeration<URL> roots = (loader != null ? loader : StatCollector.class.getClassLoader()).getResources("assets");
			while (roots.hasMoreElements())
			{
				URL root = roots.nextElement();
				if ("file".equals(root.getProtocol()))
				{
					File[] domains = new File(root.toURI()).listFiles();
					if (domains != null)
						for (File d : domains)
							if (new File(d, "lang/en_US.lang").isFile()) read(new File(d, "lang/en_US.lang").toURI().toURL().openStream());
				}
				else if ("jar".equals(root.getProtocol()))
				{
					JarFile jar = ((JarURLConnection)root.openConnection()).getJarFile();
					for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();)
					{
						JarEntry entry = e.nextElement();
						if (entry.getName().matches("assets/[^/]+/lang/en_US\\.lang")) read(jar.getInputStream(entry));
					}
				}
			}
		}
		catch (Exception e)
		{
		}
		return table;
	}

	private static void read(InputStream in) throws Exception
	{
		BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try
		{
			for (String line; (line = r.readLine()) != null;)
			{
				int i = line.indexOf('=');
				if (!line.startsWith("#") && i > 0) table.put(line.substring(0, i), line.substring(i + 1));
			}
		}
		finally
		{
			r.close();
		}
	}

	public static String func_74838_a(String key)
	{
		String s = table().get(key);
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
