// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

/** Keeps block render handlers by id and hands entity renderers to the RenderManager. */
public class RenderingRegistry
{
	private static int nextRenderId = 42;
	public static final Map<Integer, ISimpleBlockRenderingHandler> blockRenderers = new HashMap<Integer, ISimpleBlockRenderingHandler>();

	public static int getNextAvailableRenderId()
	{
		return nextRenderId++;
	}

	public static void registerBlockHandler(ISimpleBlockRenderingHandler handler)
	{
		blockRenderers.put(handler.getRenderId(), handler);
	}

	public static void registerEntityRenderingHandler(Class<? extends Entity> entityClass, Render renderer)
	{
		RenderManager.field_78727_a.field_78729_o.put(entityClass, renderer);
		renderer.func_76976_a(RenderManager.field_78727_a);
	}
}
