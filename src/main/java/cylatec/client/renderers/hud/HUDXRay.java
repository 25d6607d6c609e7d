package cylatec.client.renderers.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/** The X-ray visor's HUD: the reference layout in the X-ray frame. */
@SideOnly(Side.CLIENT)
public class HUDXRay extends HUDCombatMP2
{
	public static HUDXRay instance = new HUDXRay();

	public HUDXRay()
	{
		super(new ResourceLocation("mc3", "textures/gui/visors/xray/visorhud.png"));
	}
}
