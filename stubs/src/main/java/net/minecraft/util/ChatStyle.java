// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

public class ChatStyle
{
	public ChatStyle func_150238_a(EnumChatFormatting c) { return this; }
}
