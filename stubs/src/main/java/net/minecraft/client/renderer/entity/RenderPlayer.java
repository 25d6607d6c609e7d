// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderPlayer extends RendererLivingEntity
{
	public ModelBiped field_77109_a;

	/**
	 * The game's constructor also builds two armour models; this stub keeps only the main one.
	 */
	public RenderPlayer()
	{
		super(new ModelBiped(0.0F), 0.5F);
		field_77109_a = (ModelBiped) field_77045_g;
	}

	/** doRender: posts RenderPlayerEvent.Pre and .Post as Forge does; nothing draws in between. */
	public void func_76986_a(AbstractClientPlayer player, double x, double y, double z, float yaw, float partialTicks)
	{
		if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, this, partialTicks)))
			return;
		super.func_76986_a(player, x, y, z, yaw, partialTicks);
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, this, partialTicks));
	}

	public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks)
	{
		func_76986_a((AbstractClientPlayer) entity, x, y, z, yaw, partialTicks);
	}

	protected ResourceLocation func_110775_a(Entity entity) { return ((AbstractClientPlayer) entity).func_110306_p(); }
}
