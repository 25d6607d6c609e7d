// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

public class RenderBiped extends RenderLiving
{
	private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png");
	protected ModelBiped field_77071_a;
	protected ModelBiped field_82423_g;
	protected ModelBiped field_82425_h;

	/**
	 * Ignores scale, which the game's RenderBiped stores.
	 */
	public RenderBiped(ModelBiped model, float shadowSize, float scale)
	{
		super(model, shadowSize);
		field_77071_a = model;
		func_82421_b();
	}

	/** The armour models. */
	protected void func_82421_b()
	{
		field_82423_g = new ModelBiped(1.0F);
		field_82425_h = new ModelBiped(0.5F);
	}

	protected ResourceLocation func_110775_a(EntityLiving entity) { return STEVE; }
	protected ResourceLocation func_110775_a(Entity entity) { return func_110775_a((EntityLiving) entity); }
	/**
	 * Always -1: no armour pass, unlike the game's RenderBiped.
	 */
	protected int func_77032_a(EntityLiving entity, int pass, float partialTicks) { return -1; }
	protected void func_77029_c(EntityLiving entity, float partialTicks) {}
}
