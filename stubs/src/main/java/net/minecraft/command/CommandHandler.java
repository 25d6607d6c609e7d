// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

/** Runs a typed line ("/name args" or "name args") through the registered command; failures go to the sender in red. */
public class CommandHandler implements ICommandManager
{
	private final Map<String, ICommand> field_71562_a = new HashMap<String, ICommand>();
	private final Set<ICommand> field_71561_b = new HashSet<ICommand>();

	public int func_71556_a(ICommandSender sender, String line)
	{
		line = line.trim();
		if (line.startsWith("/")) line = line.substring(1);
		String[] parts = line.split(" ");
		String name = parts[0];
		String[] args = Arrays.copyOfRange(parts, 1, parts.length);
		ICommand command = field_71562_a.get(name);
		try
		{
			if (command == null) throw new CommandNotFoundException();
			if (!command.func_71519_b(sender))
			{
				ChatComponentTranslation msg = new ChatComponentTranslation("commands.generic.permission");
				msg.func_150256_b().func_150238_a(EnumChatFormatting.RED);
				sender.func_145747_a(msg);
				return 0;
			}
			CommandEvent event = new CommandEvent(command, sender, args);
			if (MinecraftForge.EVENT_BUS.post(event))
			{
				if (event.exception != null) throw event.exception;
				return 0;
			}
			// Runs once with the arguments as typed; the game first expands a player selector like
			// @a and runs once per matched player.
			command.func_71515_b(sender, event.parameters);
			return 1;
		}
		catch (WrongUsageException e)
		{
			fail(sender, "commands.generic.usage", new ChatComponentTranslation(e.getMessage(), e.func_74844_a()));
		}
		catch (CommandException e)
		{
			fail(sender, e.getMessage(), e.func_74844_a());
		}
		catch (Throwable t)
		{
			fail(sender, "commands.generic.exception");
			t.printStackTrace();
		}
		return 0;
	}

	private static void fail(ICommandSender sender, String key, Object... args)
	{
		ChatComponentTranslation msg = new ChatComponentTranslation(key, args);
		msg.func_150256_b().func_150238_a(EnumChatFormatting.RED);
		sender.func_145747_a(msg);
	}

	public ICommand func_71560_a(ICommand command)
	{
		List aliases = command.func_71514_a();
		field_71562_a.put(command.func_71517_b(), command);
		field_71561_b.add(command);
		// Aliases here never replace an existing entry; the game lets them replace another
		// command's alias.
		if (aliases != null)
			for (Object alias : aliases)
				if (!field_71562_a.containsKey(alias)) field_71562_a.put((String)alias, command);
		return command;
	}

	public Map func_71555_a() { return field_71562_a; }
}
