// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.command;

public class CommandException extends RuntimeException
{
	private Object[] field_74845_a;

	public CommandException(String message, Object... args)
	{
		super(message);
		field_74845_a = args;
	}

	public Object[] func_74844_a() { return field_74845_a; }
}
