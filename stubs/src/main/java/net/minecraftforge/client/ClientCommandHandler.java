// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.client;

import java.util.Arrays;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;

/** Runs client commands typed in chat; an unknown command returns 0 so the line goes to the server. */
public class ClientCommandHandler extends CommandHandler
{
	public static final ClientCommandHandler instance = new ClientCommandHandler();

	public int func_71556_a(ICommandSender sender, String message)
	{
		message = message.trim();
		if (message.startsWith("/"))
			message = message.substring(1);
		String[] temp = message.split(" ");
		String[] args = Arrays.copyOfRange(temp, 1, temp.length);
		ICommand command = (ICommand) func_71555_a().get(temp[0]);
		if (command == null)
			return 0;
		try
		{
			// No command event is posted before running, unlike Forge.
			if (!command.func_71519_b(sender))
			{
				ChatComponentTranslation msg = new ChatComponentTranslation("commands.generic.permission");
				msg.func_150256_b().func_150238_a(EnumChatFormatting.RED);
				sender.func_145747_a(msg);
				// Forge returns -1 here and after errors, so the line is not passed on to the
				// server as it is with 0.
				return 0;
			}
			command.func_71515_b(sender, args);
			return 1;
		}
		catch (CommandException e)
		{
			ChatComponentTranslation msg = new ChatComponentTranslation(e.getMessage(), e.func_74844_a());
			msg.func_150256_b().func_150238_a(EnumChatFormatting.RED);
			sender.func_145747_a(msg);
			return 0;
		}
		catch (Throwable t)
		{
			ChatComponentTranslation msg = new ChatComponentTranslation("commands.generic.exception");
			msg.func_150256_b().func_150238_a(EnumChatFormatting.RED);
			sender.func_145747_a(msg);
			return 0;
		}
	}
}
