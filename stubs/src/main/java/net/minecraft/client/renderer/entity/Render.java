// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render
{
	/**
	 * If null, binding uses the shared RenderManager; the game's Render has no such fallback.
	 */
	protected RenderManager field_76990_c;
	protected float field_76989_e;

	/** doRender */
	public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

	/** getEntityTexture */
	protected abstract ResourceLocation func_110775_a(Entity entity);

	/** bindEntityTexture */
	protected void func_110777_b(Entity entity) { func_110776_a(func_110775_a(entity)); }

	/** bindTexture */
	protected void func_110776_a(ResourceLocation location)
	{
		(field_76990_c != null ? field_76990_c : RenderManager.field_78727_a).field_78724_e.func_110577_a(location);
	}

	/** setRenderManager */
	public void func_76976_a(RenderManager manager) { field_76990_c = manager; }
}
