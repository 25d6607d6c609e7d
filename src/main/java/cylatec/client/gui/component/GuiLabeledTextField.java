package cylatec.client.gui.component;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

/**
 * A text field that shows its label in grey while it is empty and not focused.
 */
@SideOnly(Side.CLIENT)
public class GuiLabeledTextField extends GuiTextField
{
	public final FontRenderer font;
	public final String label;

	public GuiLabeledTextField(FontRenderer font, int x, int y, int w, int h, String label)
	{
		super(font, x, y, w, h);
		this.font = font;
		this.label = label;
	}

	@Override
	public void func_146194_f()
	{
		super.func_146194_f();
		if(func_146176_q() && !func_146206_l() && func_146179_b().isEmpty())
			font.func_78261_a(label, field_146209_f + 4, field_146210_g + (field_146219_i - 8) / 2, 0x707070);
	}
}
