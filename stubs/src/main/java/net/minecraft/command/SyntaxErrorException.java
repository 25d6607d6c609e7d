// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.command;

public class SyntaxErrorException extends CommandException
{
	public SyntaxErrorException(String message, Object... args)
	{
		super(message, args);
	}
}
