// Stand-in for the Future Commands API (stubs/): the members the mod calls.
package futurecommands.command.sender;

import net.minecraft.command.ICommandSender;

/** Wraps the vanilla sender a command was typed by. */
public interface IAdvancedSender
{
	ICommandSender getSender();
}
