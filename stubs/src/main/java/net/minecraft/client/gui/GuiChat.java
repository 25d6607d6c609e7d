// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.gui;

import net.minecraftforge.client.ClientCommandHandler;

/** The chat line: typed text, sent with Enter; client commands run here, the rest goes to the server. */
public class GuiChat extends GuiScreen
{
	private final String defaultText;
	public GuiTextField field_146415_a;

	public GuiChat(String defaultText)
	{
		this.defaultText = defaultText;
	}

	public void func_73866_w_()
	{
		field_146415_a = new GuiTextField(field_146289_q, 4, field_146295_m - 12, field_146294_l - 4, 12);
		field_146415_a.func_146203_f(100);
		field_146415_a.func_146195_b(true);
		field_146415_a.func_146180_a(defaultText);
	}

	protected void func_73869_a(char c, int key)
	{
		if (key == 28 || key == 156)
		{
			String s = field_146415_a.func_146179_b().trim();
			if (s.length() > 0)
				func_146403_a(s);
			field_146297_k.func_147108_a(null);
		}
		else if (key == 1)
			super.func_73869_a(c, key);
		else
			field_146415_a.func_146201_a(c, key);
	}

	/** func_146403_a: sends a line. */
	public void func_146403_a(String message)
	{
		if (ClientCommandHandler.instance.func_71556_a(field_146297_k.field_71439_g, message) != 0)
			return;
		field_146297_k.field_71439_g.func_71165_d(message);
	}
}
