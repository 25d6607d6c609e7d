/*
 * Draws a button as a nine-slice frame, so one texture fits any width and height. The hover state
 * picks one of three 24-pixel bands, and each of the nine parts is drawn as its own textured quad
 * by cell.
 */
package cylatec.client.gui.component;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * A log book button of any size, framed from 8x8 cells of logbook.png (24x96): the 24x24 block at
 * v 0, 24 or 48 for disabled, normal and hovered.
 */
@SideOnly(Side.CLIENT)
public class GuiLogbookButton extends GuiButton
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc3", "textures/gui/logbook.png");

	public GuiLogbookButton(int id, int x, int y, int w, int h, String label)
	{
		super(id, x, y, w, h, label);
	}

	@Override
	public void func_146112_a(Minecraft mc, int mx, int my)
	{
		if(!field_146125_m)
			return;
		int x = field_146128_h, y = field_146129_i, w = field_146120_f, h = field_146121_g;
		// The hover flag is recalculated on every draw, and it also decides the text colour.
		field_146123_n = mx >= x && my >= y && mx < x + w && my < y + h;
		// getHoverState gives 0 when disabled, 1 when normal and 2 when hovered, selecting band v
		// = 0, 24 or 48.
		int v = func_146114_a(field_146123_n) * 24;
		mc.func_110434_K().func_110577_a(TEXTURE);
		GL11.glColor4f(1F, 1F, 1F, 1F);
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 3; j++)
			{
				// Corners are 8 pixels and the middle stretches. For example, w = 100 puts the
				// columns at x, x + 8 (84 wide) and x + 92.
				int cx = i == 0 ? x : i == 1 ? x + 8 : x + w - 8, cw = i == 1 ? w - 16 : 8;
				int cy = j == 0 ? y : j == 1 ? y + 8 : y + h - 8, ch = j == 1 ? h - 16 : 8;
				// When the width or height is 16 or less, the middle cells would be empty or
				// negative, so they are skipped.
				if(cw > 0 && ch > 0)
					cell(cx, cy, cw, ch, i * 8, v + j * 8);
			}
		int color = !field_146124_l ? 0xA0A0A0 : field_146123_n ? 0xFFFFA0 : 0xE0E0E0;
		func_73732_a(mc.field_71466_p, field_146126_j, x + w / 2, y + (h - 8) / 2, color);
	}

	/** One cell stretched over w x h. */
	private void cell(int x, int y, int w, int h, int u, int v)
	{
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		// Texture coordinates are divided by the texture's size, 24 by 96. The four vertices go
		// counter-clockwise from bottom left.
		t.func_78374_a(x, y + h, field_73735_i, u / 24D, (v + 8) / 96D);
		t.func_78374_a(x + w, y + h, field_73735_i, (u + 8) / 24D, (v + 8) / 96D);
		t.func_78374_a(x + w, y, field_73735_i, (u + 8) / 24D, v / 96D);
		t.func_78374_a(x, y, field_73735_i, u / 24D, v / 96D);
		t.func_78381_a();
	}
}
