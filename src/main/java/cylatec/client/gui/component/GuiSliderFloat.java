/*
 * Maps the slider position linearly onto min..max and shows the value with two decimals. The
 * position is not snapped.
 */
package cylatec.client.gui.component;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiSliderFloat extends GuiSlider
{
	public final float min, max;
	public float value;

	public GuiSliderFloat(String langKey, int id, int x, int y, float min, float max, float value)
	{
		super(langKey, id, x, y);
		this.min = min;
		this.max = max;
		// When max is not above min, the slider starts at 0 and the value is min.
		setFrac(max > min ? (value - min) / (max - min) : 0F);
	}

	@Override
	protected void setFrac(float frac)
	{
		this.frac = Math.max(0F, Math.min(1F, frac));
		value = min + this.frac * (max - min);
		updateLabel();
	}

	@Override
	protected String valueString()
	{
		return String.format("%.2f", value);
	}
}
