// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.entity.EntityLivingBase;

public abstract class EntityViewRenderEvent extends Event
{
	public final EntityRenderer renderer;
	public final EntityLivingBase entity;
	public final Block block;
	public final double renderPartialTicks;

	public EntityViewRenderEvent(EntityRenderer renderer, EntityLivingBase entity, Block block, double renderPartialTicks)
	{
		this.renderer = renderer;
		this.entity = entity;
		this.block = block;
		this.renderPartialTicks = renderPartialTicks;
	}

	public static class RenderFogEvent extends EntityViewRenderEvent
	{
		public final int fogMode;
		public final float farPlaneDistance;

		public RenderFogEvent(EntityRenderer renderer, EntityLivingBase entity, Block block, double partialTicks, int fogMode, float farPlaneDistance)
		{
			super(renderer, entity, block, partialTicks);
			this.fogMode = fogMode;
			this.farPlaneDistance = farPlaneDistance;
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
