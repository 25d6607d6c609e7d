// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand
{
	private static IAdminCommand field_71533_a;

	public int func_82362_a() { return 4; }
	public List func_71514_a() { return null; }
	public boolean func_71519_b(ICommandSender sender) { return sender.func_70003_b(func_82362_a(), func_71517_b()); }
	public List func_71516_a(ICommandSender sender, String[] args) { return null; }
	public boolean func_82358_a(String[] args, int index) { return false; }

	public static int func_71526_a(ICommandSender sender, String s)
	{
		try
		{
			return Integer.parseInt(s);
		}
		catch (NumberFormatException e)
		{
			throw new NumberInvalidException("commands.generic.num.invalid", s);
		}
	}

	public static int func_71528_a(ICommandSender sender, String s, int min)
	{
		return func_71532_a(sender, s, min, Integer.MAX_VALUE);
	}

	public static int func_71532_a(ICommandSender sender, String s, int min, int max)
	{
		int i = func_71526_a(sender, s);
		if (i < min) throw new NumberInvalidException("commands.generic.num.tooSmall", i, min);
		if (i > max) throw new NumberInvalidException("commands.generic.num.tooBig", i, max);
		return i;
	}

	public static double func_110664_a(ICommandSender sender, String s)
	{
		try
		{
			double d = Double.parseDouble(s);
			if (Double.isInfinite(d) || Double.isNaN(d)) throw new NumberInvalidException("commands.generic.num.invalid", s);
			return d;
		}
		catch (NumberFormatException e)
		{
			throw new NumberInvalidException("commands.generic.num.invalid", s);
		}
	}

	public static boolean func_110662_c(ICommandSender sender, String s)
	{
		if (s.equals("true") || s.equals("1")) return true;
		if (s.equals("false") || s.equals("0")) return false;
		throw new CommandException("commands.generic.boolean.invalid", s);
	}

	public static EntityPlayerMP func_71521_c(ICommandSender sender)
	{
		if (sender instanceof EntityPlayerMP) return (EntityPlayerMP)sender;
		throw new PlayerNotFoundException();
	}

	public static EntityPlayerMP func_82359_c(ICommandSender sender, String name)
	{
		EntityPlayerMP player = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
		if (player == null) throw new PlayerNotFoundException();
		return player;
	}

	public static String func_82360_a(ICommandSender sender, String[] args, int from)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = from; i < args.length; i++)
		{
			if (i > from) sb.append(" ");
			sb.append(args[i]);
		}
		return sb.toString();
	}

	public static boolean func_71523_a(String prefix, String s)
	{
		return s.regionMatches(true, 0, prefix, 0, prefix.length());
	}

	public static List func_71530_a(String[] args, String... options)
	{
		String last = args[args.length - 1];
		List<String> list = new ArrayList<String>();
		for (String s : options) if (func_71523_a(last, s)) list.add(s);
		return list;
	}

	public static void func_152373_a(ICommandSender sender, ICommand command, String key, Object... args)
	{
		func_152374_a(sender, command, 0, key, args);
	}

	public static void func_152374_a(ICommandSender sender, ICommand command, int flags, String key, Object... args)
	{
		if (field_71533_a != null) field_71533_a.func_152372_a(sender, command, flags, key, args);
	}

	public static void func_71529_a(IAdminCommand admin)
	{
		field_71533_a = admin;
	}

	public int compareTo(ICommand other)
	{
		return func_71517_b().compareTo(other.func_71517_b());
	}

	public int compareTo(Object other)
	{
		return compareTo((ICommand)other);
	}
}
