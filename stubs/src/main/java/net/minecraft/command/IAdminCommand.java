// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.command;

public interface IAdminCommand
{
	void func_152372_a(ICommandSender sender, ICommand command, int flags, String key, Object... args);
}
