// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle
{
	private final String text;

	public ChatComponentText(String text) { this.text = text; }

	public String func_150261_e() { return text; }
}
