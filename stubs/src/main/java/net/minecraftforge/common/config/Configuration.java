// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** Reads and writes Forge's .cfg format (categories in braces, T:name=value lines, T:name < list >, # comments). */
public class Configuration
{
	public static final String CATEGORY_SPLITTER = ".";
	public static final String NEW_LINE = System.getProperty("line.separator");
	private final Map<String, ConfigCategory> categories = new TreeMap<String, ConfigCategory>();
	private final File file;

	public Configuration(File file)
	{
		this.file = file;
		// A load failure propagates from here; Forge's constructor instead renames the broken file
		// with an .errored suffix and loads a fresh one.
		load();
	}

	static String indent(int indent)
	{
		StringBuilder buf = new StringBuilder();
		for (int x = 0; x < indent; x++)
			buf.append("    ");
		return buf.toString();
	}

	public File getConfigFile()
	{
		return file;
	}

	public Property get(String category, String key, int defaultValue)
	{
		return get(category, key, defaultValue, null);
	}

	public Property get(String category, String key, int defaultValue, String comment)
	{
		Property prop = get(category, key, Integer.toString(defaultValue), comment, Property.Type.INTEGER);
		if (!prop.isIntValue())
			prop.setValue(defaultValue);
		return prop;
	}

	public Property get(String category, String key, boolean defaultValue)
	{
		return get(category, key, defaultValue, null);
	}

	public Property get(String category, String key, boolean defaultValue, String comment)
	{
		Property prop = get(category, key, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN);
		if (!prop.isBooleanValue())
			prop.setValue(defaultValue);
		return prop;
	}

	public Property get(String category, String key, double defaultValue, String comment)
	{
		Property prop = get(category, key, Double.toString(defaultValue), comment, Property.Type.DOUBLE);
		if (!prop.isDoubleValue())
			prop.setValue(defaultValue);
		return prop;
	}

	public Property get(String category, String key, String defaultValue)
	{
		return get(category, key, defaultValue, null);
	}

	public Property get(String category, String key, String defaultValue, String comment)
	{
		return get(category, key, defaultValue, comment, Property.Type.STRING);
	}

	public Property get(String category, String key, String[] defaultValues, String comment)
	{
		ConfigCategory cat = getCategory(category);
		Property prop = cat.get(key);
		if (prop == null || !prop.isList())
		{
			prop = new Property(key, defaultValues, Property.Type.STRING);
			prop.setValues(defaultValues);
			cat.put(key, prop);
		}
		prop.setDefaultValues(defaultValues);
		prop.comment = comment;
		return prop;
	}

	public Property get(String category, String key, String defaultValue, String comment, Property.Type type)
	{
		ConfigCategory cat = getCategory(category);
		Property prop = cat.get(key);
		// A list or an absent key gets a fresh property here; Forge returns an existing key
		// whatever its kind, rebuilding it only when its stored type is unknown, and returns null
		// when the key is absent and defaultValue is null.
		if (prop == null || prop.isList())
		{
			prop = new Property(key, defaultValue, type);
			prop.setValue(defaultValue);
			cat.put(key, prop);
		}
		else if (prop.getType() != type)
		{
			Property typed = new Property(key, prop.getString(), type, prop.wasRead());
			cat.put(key, typed);
			prop = typed;
		}
		prop.setDefaultValue(defaultValue);
		prop.comment = comment;
		return prop;
	}

	public ConfigCategory getCategory(String category)
	{
		category = category.toLowerCase(Locale.ENGLISH);
		ConfigCategory ret = categories.get(category);
		if (ret == null)
		{
			int dot = category.lastIndexOf(CATEGORY_SPLITTER);
			if (dot < 0)
				ret = new ConfigCategory(category, null);
			else
				ret = new ConfigCategory(category.substring(dot + 1), getCategory(category.substring(0, dot)));
			categories.put(category, ret);
		}
		return ret;
	}

	public boolean hasChanged()
	{
		for (ConfigCategory cat : categories.values())
			if (cat.hasChanged())
				return true;
		return false;
	}

	public void load()
	{
		try
		{
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			if (!file.exists() && !file.createNewFile())
				return;
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			try
			{
				// Malformed lines are skipped and a surplus } just leaves no category open;
				// Forge's loader throws a RuntimeException naming the file and line for such
				// input, for example when too many categories are closed.
				ConfigCategory current = null;
				String listType = null, listName = null;
				ArrayList<String> list = null;
				for (String raw; (raw = in.readLine()) != null;)
				{
					String line = raw.trim();
					if (list != null)
					{
						if (line.equals(">"))
						{
							current.put(listName, new Property(listName, list.toArray(new String[list.size()]), Property.Type.tryParse(listType.charAt(0)), true));
							list = null;
						}
						else if (!line.isEmpty())
							list.add(line);
					}
					else if (line.isEmpty() || line.startsWith("#") || line.startsWith("~"))
						continue;
					else if (line.equals("}"))
						current = current == null ? null : current.parent;
					else if (line.endsWith("{"))
					{
						String name = unquote(line.substring(0, line.length() - 1).trim());
						current = getCategory(current == null ? name : current.getQualifiedName() + CATEGORY_SPLITTER + name);
					}
					else if (current != null && line.length() > 2 && line.charAt(1) == ':')
					{
						String rest = line.substring(2);
						int eq = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : 0;
						int sep = rest.indexOf('=', eq);
						if (sep >= 0)
						{
							String name = unquote(rest.substring(0, sep).trim());
							current.put(name, new Property(name, rest.substring(sep + 1), Property.Type.tryParse(line.charAt(0)), true));
						}
						else if (rest.endsWith("<"))
						{
							listType = line.substring(0, 1);
							listName = unquote(rest.substring(0, rest.length() - 1).trim());
							list = new ArrayList<String>();
						}
					}
				}
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Error while loading config " + file.getName(), e);
		}
	}

	private static String unquote(String name)
	{
		return name.length() > 1 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
	}

	public void save()
	{
		try
		{
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
			try
			{
				out.write("# Configuration file" + NEW_LINE + NEW_LINE);
				for (ConfigCategory cat : categories.values())
				{
					if (!cat.isChild())
					{
						cat.write(out, 0);
						out.newLine();
					}
				}
			}
			finally
			{
				out.close();
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Error while saving config " + file.getName(), e);
		}
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment)
	{
		Property prop = get(category, name, defaultValue);
		prop.comment = comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]";
		int value = prop.getInt(defaultValue);
		return value < minValue ? minValue : (value > maxValue ? maxValue : value);
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
	{
		Property prop = get(category, name, defaultValue);
		prop.comment = comment + " [default: " + defaultValue + "]";
		return prop.getBoolean(defaultValue);
	}

	public String getString(String name, String category, String defaultValue, String comment)
	{
		Property prop = get(category, name, defaultValue);
		prop.comment = comment + " [default: " + defaultValue + "]";
		return prop.getString();
	}
}
