// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.command;

import java.util.Map;

public interface ICommandManager
{
	int func_71556_a(ICommandSender sender, String line);
	Map func_71555_a();
}
