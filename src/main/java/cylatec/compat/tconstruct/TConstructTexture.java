package cylatec.compat.tconstruct;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * The tool and part textures of one MC3 tool material, kept under the material's render name
 * (its lower-case name, as given to TConstructClientRegistry.addMaterialRenderMapping).
 */
@SideOnly(Side.CLIENT)
public class TConstructTexture
{
	public static final Map<String, TConstructTexture> textures = new HashMap<String, TConstructTexture>();

	public final String renderName;
	public final int color;

	public TConstructTexture(String materialName, int color)
	{
		this.renderName = materialName.toLowerCase();
		this.color = color;
	}

	public void register()
	{
		textures.put(renderName, this);
	}
}
