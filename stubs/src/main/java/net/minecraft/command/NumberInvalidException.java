// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.command;

public class NumberInvalidException extends CommandException
{
	public NumberInvalidException(String message, Object... args)
	{
		super(message, args);
	}
}
