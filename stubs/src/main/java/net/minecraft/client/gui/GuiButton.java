// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.util.ResourceLocation;

public class GuiButton extends Gui
{
	public int field_146120_f = 200, field_146121_g = 20;
	public int field_146128_h, field_146129_i;
	public String field_146126_j;
	public int field_146127_k;
	public boolean field_146124_l = true, field_146125_m = true;
	/** hovered (field_146123_n) */
	public boolean field_146123_n;

	public GuiButton(int id, int x, int y, String text)
	{
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int w, int h, String text)
	{
		field_146127_k = id;
		field_146128_h = x;
		field_146129_i = y;
		field_146120_f = w;
		field_146121_g = h;
		field_146126_j = text;
	}

	/** getHoverState */
	public int func_146114_a(boolean mouseOver) { return !field_146124_l ? 0 : mouseOver ? 2 : 1; }

	/** drawButton: only keeps the hover state (nothing draws). */
	public void func_146112_a(Minecraft mc, int mx, int my)
	{
		if (field_146125_m)
		{
			field_146123_n = mx >= field_146128_h && my >= field_146129_i && mx < field_146128_h + field_146120_f && my < field_146129_i + field_146121_g;
			func_146119_b(mc, mx, my);
		}
	}

	/** mouseDragged */
	protected void func_146119_b(Minecraft mc, int mx, int my) {}

	/** mouseReleased */
	public void func_146118_a(int mx, int my) {}

	/** mousePressed: true when the press lands on an enabled, visible button. */
	public boolean func_146116_c(Minecraft mc, int mx, int my)
	{
		return field_146124_l && field_146125_m && mx >= field_146128_h && my >= field_146129_i && mx < field_146128_h + field_146120_f && my < field_146129_i + field_146121_g;
	}

	/** playPressSound */
	public void func_146113_a(SoundHandler handler)
	{
		handler.func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
	}

}
