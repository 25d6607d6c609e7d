/*
 * Maps the slider position onto whole numbers in min..max.
 */
package cylatec.client.gui.component;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiSliderInt extends GuiSlider
{
	public final int min, max;
	public int value;

	public GuiSliderInt(String langKey, int id, int x, int y, int min, int max, int value)
	{
		super(langKey, id, x, y);
		this.min = min;
		this.max = max;
		setFrac(max > min ? (value - min) / (float)(max - min) : 0F);
	}

	@Override
	protected void setFrac(float frac)
	{
		// The value is rounded and the position is recomputed from it, so the knob snaps. With min
		// 0 and max 10, frac 0.34 gives 3 and then frac 0.3.
		value = min + Math.round(Math.max(0F, Math.min(1F, frac)) * (max - min));
		this.frac = max > min ? (value - min) / (float)(max - min) : 0F;
		updateLabel();
	}

	@Override
	protected String valueString()
	{
		return Integer.toString(value);
	}
}
