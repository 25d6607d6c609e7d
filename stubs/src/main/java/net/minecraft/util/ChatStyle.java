// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

public class ChatStyle
{
	private EnumChatFormatting color;
	private Boolean bold;
	private Boolean italic;

	public EnumChatFormatting func_150215_a() { return color; }
	public ChatStyle func_150238_a(EnumChatFormatting c) { color = c; return this; }
	public ChatStyle func_150227_a(Boolean b) { bold = b; return this; }
	public ChatStyle func_150217_b(Boolean b) { italic = b; return this; }

	public String func_150218_j()
	{
		StringBuilder sb = new StringBuilder();
		if (color != null) sb.append(color);
		if (Boolean.TRUE.equals(bold)) sb.append(EnumChatFormatting.BOLD);
		if (Boolean.TRUE.equals(italic)) sb.append(EnumChatFormatting.ITALIC);
		return sb.toString();
	}

	public ChatStyle func_150232_l()
	{
		ChatStyle s = new ChatStyle();
		s.color = color;
		s.bold = bold;
		s.italic = italic;
		return s;
	}
}
