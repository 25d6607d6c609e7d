package cylatec.client.renderers.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/** The thermal visor's HUD: the reference layout in the thermal frame. */
@SideOnly(Side.CLIENT)
public class HUDThermal extends HUDCombatMP2
{
	public static HUDThermal instance = new HUDThermal();

	public HUDThermal()
	{
		super(new ResourceLocation("mc3", "textures/gui/visors/thermal/visorhud.png"));
	}
}
