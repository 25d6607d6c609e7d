// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandBase implements ICommand
{
	private static IAdminCommand field_71533_a;

	public int func_82362_a() { return 4; }
	public List func_71514_a() { return null; }
	public boolean func_71519_b(ICommandSender sender) { return sender.func_70003_b(func_82362_a(), func_71517_b()); }
	public List func_71516_a(ICommandSender sender, String[] args) { return null; }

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
