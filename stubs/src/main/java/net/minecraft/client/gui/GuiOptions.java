// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

/** The vanilla Options screen: only Done (200), which goes back to the parent. */
public class GuiOptions extends GuiScreen
{
	private final GuiScreen parent;

	public GuiOptions(GuiScreen parent, GameSettings settings)
	{
		this.parent = parent;
	}

	public void func_73866_w_()
	{
		field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, field_146295_m / 6 + 168, I18n.func_135052_a("gui.done")));
	}

	protected void func_146284_a(GuiButton button)
	{
		if (button.field_146124_l && button.field_146127_k == 200)
			field_146297_k.func_147108_a(parent);
	}
}
