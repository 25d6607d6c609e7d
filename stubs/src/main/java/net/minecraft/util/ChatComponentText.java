// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle
{
	private final String text;

	public ChatComponentText(String text) { this.text = text; }

	public String func_150261_e() { return text; }

	public IChatComponent func_150259_f()
	{
		ChatComponentText c = new ChatComponentText(text);
		c.func_150255_a(func_150256_b().func_150232_l());
		for (IChatComponent s : func_150253_a()) c.func_150257_a(s.func_150259_f());
		return c;
	}
}
