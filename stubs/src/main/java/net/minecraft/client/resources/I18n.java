// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

/** Translates with the en_US lang files found on the class path (assets/<domain>/lang/en_US.lang); unknown keys stay as they are. */
public class I18n
{
	private static Map<String, String> table;

	private static String translate(String key)
	{
		// Only en_US files are read, and only once; the game loads en_US plus the chosen language
		// and reloads with resource packs.
		if (table == null)
		{
			table = new HashMap<String, String>();
			try
			{
				ClassLoader l = Thread.currentThread().getContextClassLoader();
				Enumeration<URL> roots = (l != null ? l : I18n.class.getClassLoader()).getResources("assets");
				while (roots.hasMoreElements())
					LangFiles.read(roots.nextElement(), table);
			}
			catch (Exception e)
			{
			}
		}
		String s = table.get(key);
		return s != null ? s : key;
	}

	/** format */
	public static String func_135052_a(String key, Object... args)
	{
		String s = translate(key);
		try
		{
			return String.format(s, args);
		}
		catch (IllegalFormatException e)
		{
			return "Format error: " + s;
		}
	}

	/** Reads key=value lines of every assets/<domain>/lang/en_US.lang below a class path root (a folder or a jar). */
	static class LangFiles
	{
		static void read(URL assets, Map<String, String> into) throws Exception
		{
			if ("file".equals(assets.getProtocol()))
			{
				java.io.File[] dirs = new java.io.File(assets.toURI()).listFiles();
				if (dirs != null)
					for (java.io.File d : dirs)
					{
						java.io.File f = new java.io.File(d, "lang/en_US.lang");
						if (f.isFile())
							lines(f.toURI().toURL(), into);
					}
			}
			else if ("jar".equals(assets.getProtocol()))
			{
				java.net.JarURLConnection c = (java.net.JarURLConnection) assets.openConnection();
				Enumeration<java.util.jar.JarEntry> e = c.getJarFile().entries();
				while (e.hasMoreElements())
				{
					String n = e.nextElement().getName();
					if (n.matches("assets/[^/]+/lang/en_US\\.lang"))
						lines(new URL("jar:" + c.getJarFileURL() + "!/" + n), into);
				}
			}
		}

		private static void lines(URL url, Map<String, String> into) throws Exception
		{
			BufferedReader r = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
			try
			{
				for (String line; (line = r.readLine()) != null;)
				{
					int i = line.indexOf('=');
					// Values are kept as written; the game rewrites %d and %f to %s while loading.
					if (!line.startsWith("#") && i > 0)
						into.put(line.substring(0, i), line.substring(i + 1));
				}
			}
			finally
			{
				r.close();
			}
		}
	}
}
