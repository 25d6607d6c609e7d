// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.command;

import net.minecraft.util.ChatComponentTranslation;

/** The server's command manager; the mod's commands come through FMLServerStartingEvent.registerServerCommand. */
public class ServerCommandManager extends CommandHandler implements IAdminCommand
{
	public ServerCommandManager()
	{
		CommandBase.func_71529_a(this);
	}

	/** Without flag 1 the sender hears the feedback. */
	public void func_152372_a(ICommandSender sender, ICommand command, int flags, String key, Object... args)
	{
		if ((flags & 1) != 1) sender.func_145747_a(new ChatComponentTranslation(key, args));
	}
}
