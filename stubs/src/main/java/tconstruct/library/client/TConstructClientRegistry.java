// Stand-in for the Tinkers' Construct API (stubs/): the members the mod calls.
package tconstruct.library.client;

import java.util.HashMap;
import java.util.Map;

public class TConstructClientRegistry
{
	/** material id -> "domain:renderName" whose tool textures draw that material */
	public static final Map<Integer, String> renderMappings = new HashMap<Integer, String>();

	public static void addMaterialRenderMapping(int materialId, String domain, String renderName, boolean useDefaultFolder)
	{
		renderMappings.put(materialId, domain + ":" + renderName);
	}
}
