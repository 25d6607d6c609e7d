/*
 * Keeps a pixel scroll offset for a list of equal-height rows and sends mouse, wheel and key input
 * through setScroll, which clamps every change to 0..scrollSize. setPosition resizes the rows and
 * recomputes the range, but addButton leaves the range as it was, so updateScroll must run after
 * rows are added. drawScreen clips the visible rows with a GL scissor, then draws the bar and
 * thumb. mouseClicked either starts a thumb drag, which mouseClickMove continues, or passes the
 * click to the row under the mouse in row-relative coordinates.
 */
package cylatec.client.gui.component;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * A scrolling list of ScrollButtons in the box (x, y, width, height): rows of rowHeight, a
 * scrollbar barWidth wide on the right. Scroll is in pixels, as in GuiEntityTester.
 */
@SideOnly(Side.CLIENT)
public class GuiScrollButtons extends Gui
{
	public final int rowHeight, barWidth;
	public final List<ScrollButton> buttons = new ArrayList<ScrollButton>();
	public int x, y, width, height;
	/**
	 * scroll is the pixel offset of the list's top, kept in 0..scrollSize; thumb is the thumb's
	 * height in pixels.
	 */
	public int scroll = 0, scrollSize = 0, thumb = 0;
	public boolean scrolling = false;

	public GuiScrollButtons(int rowHeight, int barWidth)
	{
		this.rowHeight = rowHeight;
		this.barWidth = barWidth;
	}

	public void addButton(ScrollButton button)
	{
		// A row takes the list's current width, so rows added before setPosition get their width
		// there.
		button.width = width - barWidth;
		button.height = rowHeight;
		buttons.add(button);
	}

	public void setPosition(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		for(ScrollButton button : buttons)
			button.width = width - barWidth;
		updateScroll();
	}

	/** Recomputes the scroll range and the thumb (half the free track, at least 5) and clamps. */
	public void updateScroll()
	{
		// With 10 rows of 20 in a box 120 high, scrollSize is 200 - 120 = 80 and thumb is max(5,
		// 40 / 2) = 20.
		scrollSize = Math.max(0, rowHeight * buttons.size() - height);
		thumb = Math.max(5, (height - scrollSize) / 2);
		setScroll(scroll);
	}

	public void setScroll(int s)
	{
		scroll = Math.max(0, Math.min(scrollSize, s));
	}

	/** The row at list-relative my, or -1. */
	public int getRow(int my)
	{
		// Row under the point: my 30 at scroll 25 with rows of 20 gives (30 + 25) / 20 = 2. Points
		// above the box or below the last row give -1.
		int row = my < 0 ? -1 : (my + scroll) / rowHeight;
		return row < buttons.size() ? row : -1;
	}

	private void scrollToMouse(int my)
	{
		// Centres the thumb on the mouse. With y 0, height 120 and thumb 20, my 60 gives (60 - 10)
		// / 100 = 0.5, so scroll is 40 of 80. The max(1, ...) avoids a division by zero when the
		// thumb fills the box.
		float f = (my - y - thumb * 0.5F) / (float)Math.max(1, height - thumb);
		setScroll((int)(scrollSize * Math.max(0F, Math.min(1F, f))));
	}

	public void mouseClicked(int mx, int my, int mb)
	{
		scrolling = false;
		if(mb != 0)
			return;
		// Clicks in the bar column never reach a row.
		if(mx >= x + width - barWidth)
		{
			if(scrollSize > 0)
			{
				scrollToMouse(my);
				scrolling = true;
			}
			return;
		}
		int row = getRow(my - y);
		if(row >= 0)
			buttons.get(row).onClick(Minecraft.func_71410_x(), mx - x, my - y + scroll - row * rowHeight);
	}

	public void mouseClickMove(int mx, int my, int mb, long time)
	{
		if(mb == 0 && scrolling && scrollSize > 0)
			scrollToMouse(my);
	}

	public void handleMouseInput()
	{
		int wheel = Mouse.getEventDWheel();
		if(wheel != 0)
			setScroll(scroll - (wheel > 0 ? rowHeight : -rowHeight));
	}

	/** Arrows move a pixel, page keys a row, Home and End to the ends. */
	public void keyTyped(char chr, int code)
	{
		if(code == Keyboard.KEY_UP) setScroll(scroll - 1);
		else if(code == Keyboard.KEY_DOWN) setScroll(scroll + 1);
		else if(code == Keyboard.KEY_PRIOR) setScroll(scroll - rowHeight);
		else if(code == Keyboard.KEY_NEXT) setScroll(scroll + rowHeight);
		else if(code == Keyboard.KEY_HOME) setScroll(0);
		else if(code == Keyboard.KEY_END) setScroll(scrollSize);
	}

	public void drawScreen(int mx, int my, float partial)
	{
		Minecraft mc = Minecraft.func_71410_x();
		boolean inside = mx >= x && my >= y && mx < x + width - barWidth && my < y + height;
		// glScissor takes window pixels counted from the bottom, so the box is multiplied by the
		// GUI scale and its y is flipped against the window height.
		int scale = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d).func_78325_e();
		GL11.glEnable(GL11.GL_SCISSOR_TEST);
		GL11.glScissor(x * scale, mc.field_71440_d - (y + height) * scale, width * scale, height * scale);
		// Starts at the first row that touches the top of the box and stops once a row would start
		// below it.
		for(int i = scroll / rowHeight; i < buttons.size() && i * rowHeight - scroll < height; i++)
		{
			int oY = y + i * rowHeight - scroll;
			buttons.get(i).drawButton(mc, x, oY, mx - x, my - oY, inside);
		}
		GL11.glDisable(GL11.GL_SCISSOR_TEST);
		int bx = x + width - barWidth;
		func_73734_a(bx, y, x + width, y + height, 0xFF000000);
		if(scrollSize > 0)
		{
			// Maps scroll 0..scrollSize onto y..y + height - thumb. Scroll 40 of 80, with height
			// 120 and thumb 20, puts the thumb at y + 50.
			int ty = y + scroll * (height - thumb) / scrollSize;
			func_73734_a(bx, ty, x + width, ty + thumb, 0xFF808080);
			func_73734_a(bx + 1, ty + 1, x + width - 1, ty + thumb - 1, 0xFFFFFFFF);
		}
	}
}
