// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.common.config;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ConfigCategory
{
	private static final String SEPARATOR = "##########################################################################################################";
	private final String name;
	private String comment;
	private final ArrayList<ConfigCategory> children = new ArrayList<ConfigCategory>();
	private final Map<String, Property> properties = new TreeMap<String, Property>();
	public final ConfigCategory parent;

	public ConfigCategory(String name, ConfigCategory parent)
	{
		this.name = name;
		this.parent = parent;
		if (parent != null)
			parent.children.add(this);
	}

	public String getQualifiedName()
	{
		return parent == null ? name : parent.getQualifiedName() + Configuration.CATEGORY_SPLITTER + name;
	}

	public boolean isChild()
	{
		return parent != null;
	}

	public Property get(String key)
	{
		return properties.get(key);
	}

	public void put(String key, Property property)
	{
		properties.put(key, property);
	}

	public boolean hasChanged()
	{
		for (Property prop : properties.values())
			if (prop.hasChanged())
				return true;
		return false;
	}

	private static String quote(String name)
	{
		for (char c : name.toCharArray())
			if (!Character.isLetterOrDigit(c) && "._-".indexOf(c) < 0)
				return '"' + name + '"';
		return name;
	}

	private static void write(BufferedWriter out, String... data) throws IOException
	{
		for (String s : data)
			out.write(s);
		out.write(Configuration.NEW_LINE);
	}

	void write(BufferedWriter out, int indent) throws IOException
	{
		String pad0 = Configuration.indent(indent), pad1 = Configuration.indent(indent + 1), pad2 = Configuration.indent(indent + 2);
		// No code here assigns comment, so this header block is never written; Forge's
		// ConfigCategory sets it through setComment and writes it when present.
		if (comment != null && !comment.isEmpty())
		{
			write(out, pad0, SEPARATOR);
			write(out, pad0, "# ", name);
			write(out, pad0, "#--------------------------------------------------------------------------------------------------------#");
			for (String line : comment.split("\r?\n"))
				write(out, pad0, "# ", line);
			write(out, pad0, SEPARATOR, Configuration.NEW_LINE);
		}
		write(out, pad0, quote(name), " {");
		int x = 0;
		for (Property prop : properties.values())
		{
			if (prop.comment != null && !prop.comment.isEmpty())
			{
				if (x != 0)
					out.write(Configuration.NEW_LINE);
				for (String line : prop.comment.split("\r?\n"))
					write(out, pad1, "# ", line);
			}
			x++;
			String type = String.valueOf(prop.getType().getID());
			if (prop.isList())
			{
				write(out, pad1, type, ":", quote(prop.getName()), " <");
				for (String line : prop.getStringList())
					write(out, pad2, line);
				write(out, pad1, " >");
			}
			else
				write(out, pad1, type, ":", quote(prop.getName()), "=", prop.getString());
		}
		if (children.size() > 0)
			out.write(Configuration.NEW_LINE);
		for (ConfigCategory child : children)
			child.write(out, indent + 1);
		write(out, pad0, "}", Configuration.NEW_LINE);
	}
}
