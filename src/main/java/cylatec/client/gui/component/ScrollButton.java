package cylatec.client.gui.component;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.ResourceLocation;

/**
 * One row of a GuiScrollButtons list. Sizes come from the list; positions given to it are relative
 * to the row. A click reaches onClick whether enabled or not (enabled only changes its look).
 */
@SideOnly(Side.CLIENT)
public class ScrollButton extends Gui
{
	public static final ResourceLocation buttonTextures = new ResourceLocation("textures/gui/widgets.png");

	public final GuiScrollButtons scroll;
	public String displayString;
	public int width, height;
	public boolean enabled = true;
	public boolean hovered = false;
	public int packedFGColour = 0;

	public ScrollButton(GuiScrollButtons scroll, String displayString)
	{
		this.scroll = scroll;
		this.displayString = displayString;
	}

	/** 0 disabled, 1 normal, 2 hovered, as GuiButton. */
	public int getHoverState(boolean hovered)
	{
		return !enabled ? 0 : hovered ? 2 : 1;
	}

	public void onClick(Minecraft mc, int mx, int my)
	{
		mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
	}

	/** Draws the row with its top left at (oX, oY); mx and my are relative to it. */
	public void drawButton(Minecraft mc, int oX, int oY, int mx, int my, boolean canHover)
	{
		hovered = canHover && mx >= 0 && my >= 0 && mx < width && my < height;
		mc.func_110434_K().func_110577_a(buttonTextures);
		int v = 46 + getHoverState(hovered) * 20;
		func_73729_b(oX, oY, 0, v, width / 2, height);
		func_73729_b(oX + width / 2, oY, 200 - width / 2, v, width / 2, height);
		int color = packedFGColour != 0 ? packedFGColour : !enabled ? 0xA0A0A0 : hovered ? 0xFFFFA0 : 0xE0E0E0;
		func_73732_a(mc.field_71466_p, displayString, oX + width / 2, oY + (height - 8) / 2, color);
	}
}
