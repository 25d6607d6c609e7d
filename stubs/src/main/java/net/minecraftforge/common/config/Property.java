// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.common.config;

public class Property
{
	public enum Type
	{
		STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D'), COLOR('C'), MOD_ID('M');

		private final char id;

		Type(char id)
		{
			this.id = id;
		}

		public char getID()
		{
			return id;
		}

		public static Type tryParse(char id)
		{
			for (Type t : values())
				if (t.id == id)
					return t;
			return STRING;
		}
	}

	private final String name;
	private String value;
	private String defaultValue;
	private String[] values;
	public String comment;
	private final boolean wasRead;
	private final boolean isList;
	private final Type type;
	private boolean changed = false;

	public Property(String name, String value, Type type)
	{
		this(name, value, type, false);
	}

	Property(String name, String value, Type type, boolean read)
	{
		this.name = name;
		this.value = value;
		this.defaultValue = value;
		this.type = type;
		this.wasRead = read;
		this.isList = false;
	}

	public Property(String name, String[] values, Type type)
	{
		this(name, values, type, false);
	}

	Property(String name, String[] values, Type type, boolean read)
	{
		this.name = name;
		this.value = "";
		this.values = values.clone();
		this.type = type;
		this.wasRead = read;
		this.isList = true;
	}

	public String getName()
	{
		return name;
	}

	public Type getType()
	{
		return type;
	}

	public boolean isList()
	{
		return isList;
	}

	public boolean wasRead()
	{
		return wasRead;
	}

	public boolean hasChanged()
	{
		return changed;
	}

	void setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	/**
	 * Empty in this stub, so list defaults are never stored, while Forge's Property keeps the
	 * given array as the list's default values.
	 */
	void setDefaultValues(String[] defaultValues)
	{
	}

	public String getString()
	{
		return value;
	}

	public String[] getStringList()
	{
		return values;
	}

	public int getInt()
	{
		return getInt(Integer.parseInt(defaultValue));
	}

	public int getInt(int _default)
	{
		try
		{
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			return _default;
		}
	}

	public boolean isIntValue()
	{
		try
		{
			Integer.parseInt(value);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	public boolean getBoolean()
	{
		return getBoolean(Boolean.parseBoolean(defaultValue));
	}

	public boolean getBoolean(boolean _default)
	{
		return isBooleanValue() ? Boolean.parseBoolean(value) : _default;
	}

	public boolean isBooleanValue()
	{
		return "true".equals(value.toLowerCase()) || "false".equals(value.toLowerCase());
	}

	public double getDouble()
	{
		return getDouble(Double.parseDouble(defaultValue));
	}

	public double getDouble(double _default)
	{
		try
		{
			return Double.parseDouble(value);
		}
		catch (NumberFormatException e)
		{
			return _default;
		}
	}

	public boolean isDoubleValue()
	{
		try
		{
			Double.parseDouble(value);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	public void setValue(String value)
	{
		this.value = value;
		changed = true;
	}

	public void setValue(int value)
	{
		setValue(Integer.toString(value));
	}

	public void setValue(boolean value)
	{
		setValue(Boolean.toString(value));
	}

	public void setValue(double value)
	{
		setValue(Double.toString(value));
	}

	public void setValues(String[] values)
	{
		this.values = values.clone();
		changed = true;
	}
}
