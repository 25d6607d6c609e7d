// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.gui;

/** A text field that stores its text and takes typed keys; drawing does nothing. */
public class GuiTextField extends Gui
{
	public int field_146209_f, field_146210_g, field_146218_h, field_146219_i;
	private final FontRenderer font;
	private String text = "";
	private int maxLength = 32, cursor;
	private boolean focused, enabled = true, visible = true;

	public GuiTextField(FontRenderer font, int x, int y, int w, int h)
	{
		this.font = font;
		field_146209_f = x;
		field_146210_g = y;
		field_146218_h = w;
		field_146219_i = h;
	}

	/** setText */
	public void func_146180_a(String s)
	{
		text = s.length() > maxLength ? s.substring(0, maxLength) : s;
		cursor = text.length();
	}

	/** getText */
	public String func_146179_b() { return text; }

	/** writeText: inserts at the cursor, keeping allowed characters and the length limit. */
	public void func_146191_b(String s)
	{
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray())
			if (c != '\u00a7' && c >= ' ' && c != 127)
				b.append(c);
		String ins = b.toString();
		int room = maxLength - text.length();
		if (ins.length() > room)
			ins = ins.substring(0, Math.max(0, room));
		text = text.substring(0, cursor) + ins + text.substring(cursor);
		cursor += ins.length();
	}

	/** textboxKeyTyped: backspace, delete, arrows, home/end and printable characters while focused. */
	public boolean func_146201_a(char c, int key)
	{
		if (!focused)
			return false;
		if (key == 14)
		{
			if (enabled && cursor > 0)
			{
				text = text.substring(0, cursor - 1) + text.substring(cursor);
				--cursor;
			}
		}
		else if (key == 211)
		{
			if (enabled && cursor < text.length())
				text = text.substring(0, cursor) + text.substring(cursor + 1);
		}
		else if (key == 203)
			cursor = Math.max(0, cursor - 1);
		else if (key == 205)
			cursor = Math.min(text.length(), cursor + 1);
		else if (key == 199)
			cursor = 0;
		else if (key == 207)
			cursor = text.length();
		else if (c >= ' ' && c != 127 && c != '\u00a7')
		{
			if (enabled)
				func_146191_b(Character.toString(c));
		}
		else
			return false;
		return true;
	}

	/** mouseClicked: focuses the field when the click is inside it. */
	public void func_146192_a(int mx, int my, int button)
	{
		boolean in = mx >= field_146209_f && mx < field_146209_f + field_146218_h && my >= field_146210_g && my < field_146210_g + field_146219_i;
		func_146195_b(in && visible);
		if (focused && button == 0)
			cursor = Math.min(text.length(), font == null ? text.length() : font.func_78269_a(text, mx - field_146209_f - 4).length());
	}

	/** drawTextBox */
	public void func_146194_f() {}
	/** setMaxStringLength */
	public void func_146203_f(int len)
	{
		maxLength = len;
		if (text.length() > len)
			func_146180_a(text);
	}
	/** setFocused */
	public void func_146195_b(boolean f) { focused = f; }
	/** isFocused */
	public boolean func_146206_l() { return focused; }
	/** setEnabled */
	public void func_146184_c(boolean e) { enabled = e; }
	/** setVisible */
	public void func_146189_e(boolean v) { visible = v; }
	/** getVisible */
	public boolean func_146176_q() { return visible; }
}
