// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * func_77043_a is empty here; the game's version turns the model by the body yaw and tips it
 * sideways while the entity dies.
 */
public abstract class RendererLivingEntity extends Render
{
	public ModelBase field_77045_g;

	public RendererLivingEntity(ModelBase model, float shadowSize)
	{
		field_77045_g = model;
		field_76989_e = shadowSize;
	}

	/** doRender: posts RenderLivingEvent.Pre and .Post as Forge does; nothing draws in between. */
	public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks)
	{
		if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(entity, this, x, y, z)))
			return;
		MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post(entity, this, x, y, z));
	}

	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		func_76986_a((EntityLivingBase) entity, x, y, z, yaw, partialTicks);
	}

	/** rotateCorpse */
	protected void func_77043_a(EntityLivingBase entity, float bob, float yaw, float partialTicks) {}
	/** preRenderCallback */
	protected void func_77041_b(EntityLivingBase entity, float partialTicks) {}
	/** shouldRenderPass */
	protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks) { return -1; }
	/** renderEquippedItems */
	protected void func_77029_c(EntityLivingBase entity, float partialTicks) {}
	/** getDeathMaxRotation */
	protected float func_77037_a(EntityLivingBase entity) { return 90.0F; }
}
