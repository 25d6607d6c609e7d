package cylatec.client.gui.component;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.client.gui.GuiMetroidOptions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

/**
 * The mod's button on the game's options screen; a press opens GuiMetroidOptions with that screen
 * as its parent. Its id is one GuiOptions does not handle.
 */
@SideOnly(Side.CLIENT)
public class GUIOptionsButton extends GuiButton
{
	public static final int ID = 8675310;

	public GUIOptionsButton()
	{
		super(ID, 0, 0, 150, 20, I18n.func_135052_a("options.mc3.options"));
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mx, int my)
	{
		if(!super.func_146116_c(mc, mx, my))
			return false;
		mc.func_147108_a(new GuiMetroidOptions(mc.field_71462_r, mc.field_71474_y));
		return true;
	}
}
