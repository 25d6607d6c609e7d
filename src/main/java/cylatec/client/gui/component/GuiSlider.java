package cylatec.client.gui.component;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

import org.lwjgl.opengl.GL11;

/**
 * A 150x20 slider like the game's option sliders: pressing or dragging sets the position from the
 * mouse x; the label is "name: value".
 */
@SideOnly(Side.CLIENT)
public abstract class GuiSlider extends GuiButton
{
	public final String langKey;
	/** Position 0..1. */
	public float frac;
	public boolean dragging = false;

	public GuiSlider(String langKey, int id, int x, int y)
	{
		super(id, x, y, 150, 20, "");
		this.langKey = langKey;
	}

	/** Sets the value from a position 0..1 and snaps the position to it. */
	protected abstract void setFrac(float frac);

	protected abstract String valueString();

	protected void updateLabel()
	{
		field_146126_j = I18n.func_135052_a(langKey) + ": " + valueString();
	}

	public void setFromMouse(int mx)
	{
		setFrac(Math.max(0F, Math.min(1F, (mx - (field_146128_h + 4)) / (float)(field_146120_f - 8))));
	}

	@Override
	public int func_146114_a(boolean hovered)
	{
		return 0;
	}

	@Override
	protected void func_146119_b(Minecraft mc, int mx, int my)
	{
		if(!field_146125_m)
			return;
		if(dragging)
			setFromMouse(mx);
		GL11.glColor4f(1F, 1F, 1F, 1F);
		int x = field_146128_h + (int)(frac * (field_146120_f - 8));
		func_73729_b(x, field_146129_i, 0, 66, 4, 20);
		func_73729_b(x + 4, field_146129_i, 196, 66, 4, 20);
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mx, int my)
	{
		if(super.func_146116_c(mc, mx, my))
		{
			setFromMouse(mx);
			dragging = true;
			return true;
		}
		return false;
	}

	@Override
	public void func_146118_a(int mx, int my)
	{
		dragging = false;
	}
}
