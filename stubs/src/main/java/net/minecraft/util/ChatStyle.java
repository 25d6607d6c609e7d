// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

public class ChatStyle
{
	private EnumChatFormatting color;

	public ChatStyle func_150238_a(EnumChatFormatting c) { color = c; return this; }

	public ChatStyle func_150232_l()
	{
		ChatStyle s = new ChatStyle();
		s.color = color;
		return s;
	}
}
