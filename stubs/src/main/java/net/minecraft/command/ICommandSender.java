// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender
{
	String func_70005_c_();
	IChatComponent func_145748_c_();
	void func_145747_a(IChatComponent message);
	boolean func_70003_b(int level, String command);
}
