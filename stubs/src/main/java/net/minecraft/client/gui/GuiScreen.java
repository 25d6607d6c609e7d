// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class GuiScreen extends Gui
{
	public Minecraft field_146297_k;
	public int field_146294_l, field_146295_m;
	public List field_146292_n = new ArrayList();
	public FontRenderer field_146289_q;
	private GuiButton selectedButton;

	/** setWorldAndResolution: posts InitGuiEvent.Pre, clears the buttons and calls initGui, then posts InitGuiEvent.Post. */
	public void func_146280_a(Minecraft mc, int width, int height)
	{
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		if (!MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Pre(this, field_146292_n)))
		{
			field_146292_n.clear();
			func_73866_w_();
		}
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_146292_n));
	}

	/** initGui */
	public void func_73866_w_() {}

	/** drawScreen: lets each button keep its hover state. */
	public void func_73863_a(int mx, int my, float partial)
	{
		for (Object b : field_146292_n)
			((GuiButton) b).func_146112_a(field_146297_k, mx, my);
	}

	/** keyTyped: Escape (1) closes the screen. */
	protected void func_73869_a(char c, int key)
	{
		if (key == 1)
		{
			field_146297_k.func_147108_a(null);
			field_146297_k.func_71381_h();
		}
	}

	/** mouseClicked: a left press on a button plays its sound and calls actionPerformed. */
	protected void func_73864_a(int mx, int my, int button)
	{
		if (button != 0)
			return;
		for (Object o : new ArrayList(field_146292_n))
		{
			GuiButton b = (GuiButton) o;
			if (b.func_146116_c(field_146297_k, mx, my))
			{
				GuiScreenEvent.ActionPerformedEvent.Pre event = new GuiScreenEvent.ActionPerformedEvent.Pre(this, b, field_146292_n);
				if (MinecraftForge.EVENT_BUS.post(event))
					break;
				selectedButton = event.button;
				event.button.func_146113_a(field_146297_k.func_147118_V());
				func_146284_a(event.button);
				if (equals(field_146297_k.field_71462_r))
					MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Post(this, event.button, field_146292_n));
				break;
			}
		}
	}

	/** mouseMovedOrUp */
	protected void func_146286_b(int mx, int my, int state)
	{
		if (selectedButton != null && state == 0)
		{
			selectedButton.func_146118_a(mx, my);
			selectedButton = null;
		}
	}

	/** actionPerformed */
	protected void func_146284_a(GuiButton button) {}

	/** handleMouseInput: there is no mouse here; tests use standInClick. */
	public void func_146274_d() {}

	/** updateScreen */
	public void func_73876_c() {}

	/** onGuiClosed */
	public void func_146281_b() {}

	/** doesGuiPauseGame */
	public boolean func_73868_f() { return true; }

	/** drawDefaultBackground */
	public void func_146276_q_() {}

	/** drawBackground */
	public void func_146278_c(int tint) {}

	/** Stand-in input (tests act as the player): a click at (x, y) with a mouse button, pressed then released. */
	public void standInClick(int x, int y, int button)
	{
		func_73864_a(x, y, button);
		func_146286_b(x, y, button);
	}

	/** Stand-in input: a typed character with its LWJGL key code. */
	public void standInKey(char c, int key)
	{
		func_73869_a(c, key);
	}
}
