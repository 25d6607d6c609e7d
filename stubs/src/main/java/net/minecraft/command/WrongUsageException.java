// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.command;

public class WrongUsageException extends SyntaxErrorException
{
	public WrongUsageException(String message, Object... args)
	{
		super(message, args);
	}
}
