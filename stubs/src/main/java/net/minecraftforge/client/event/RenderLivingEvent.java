// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLivingEvent extends Event
{
	public final EntityLivingBase entity;

	/**
	 * Only entity is kept; Forge also stores renderer, x, y and z in public final fields.
	 */
	public RenderLivingEvent(EntityLivingBase entity, RendererLivingEntity renderer, double x, double y, double z)
	{
		this.entity = entity;
	}

	@Cancelable
	public static class Pre extends RenderLivingEvent
	{
		public Pre(EntityLivingBase entity, RendererLivingEntity renderer, double x, double y, double z)
		{
			super(entity, renderer, x, y, z);
		}
	}

	public static class Post extends RenderLivingEvent
	{
		public Post(EntityLivingBase entity, RendererLivingEntity renderer, double x, double y, double z)
		{
			super(entity, renderer, x, y, z);
		}
	}
}
