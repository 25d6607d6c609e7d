// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.entity.EntityLivingBase;

public abstract class EntityViewRenderEvent extends Event
{
	public final EntityLivingBase entity;

	public EntityViewRenderEvent(EntityRenderer renderer, EntityLivingBase entity, Block block, double renderPartialTicks)
	{
		// Only the entity is kept; Forge also stores the renderer, block and partial ticks as
		// fields.
		this.entity = entity;
	}

	public static class RenderFogEvent extends EntityViewRenderEvent
	{
		public RenderFogEvent(EntityRenderer renderer, EntityLivingBase entity, Block block, double partialTicks)
		{
			super(renderer, entity, block, partialTicks);
		}
	}

	public static class FogColors extends EntityViewRenderEvent
	{
		public float red, green, blue;

		public FogColors(EntityRenderer renderer, EntityLivingBase entity, Block block, double partialTicks, float red, float green, float blue)
		{
			super(renderer, entity, block, partialTicks);
			this.red = red;
			this.green = green;
			this.blue = blue;
		}
	}
}
