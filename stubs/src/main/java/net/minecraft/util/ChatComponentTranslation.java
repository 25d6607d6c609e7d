// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

/** Translated through StatCollector when read. */
public class ChatComponentTranslation extends ChatComponentStyle
{
	private final String key;
	private final Object[] formatArgs;

	public ChatComponentTranslation(String key, Object... args)
	{
		this.key = key;
		this.formatArgs = args;
	}

	public String func_150261_e()
	{
		Object[] args = new Object[formatArgs.length];
		for (int i = 0; i < args.length; i++)
			args[i] = formatArgs[i] instanceof IChatComponent ? ((IChatComponent)formatArgs[i]).func_150260_c() : formatArgs[i];
		return StatCollector.func_74837_a(key, args);
	}

	public IChatComponent func_150259_f()
	{
		ChatComponentTranslation c = new ChatComponentTranslation(key, formatArgs);
		c.func_150255_a(func_150256_b().func_150232_l());
		for (IChatComponent s : func_150253_a()) c.func_150257_a(s.func_150259_f());
		return c;
	}
}
