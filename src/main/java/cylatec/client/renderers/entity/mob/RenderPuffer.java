/*
 * Renders a puffer with one of four textures chosen by the entity's type byte, falling back to the
 * first when the type is out of range. The full render draws nothing unless the entity is a puffer
 * whose field_70729_aU flag is false.
 */
package cylatec.client.renderers.entity.mob;

import cylatec.client.models.entity.mob.ModelPuffer;
import cylatec.entity.mob.EntityPuffer;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderPuffer extends RenderLiving {
	public static ResourceLocation[] textures =
		{
			new ResourceLocation("mc3", "textures/entities/mob/puffer/puffer.png"),
			new ResourceLocation("mc3", "textures/entities/mob/puffer/puffer_plated.png"),
			new ResourceLocation("mc3", "textures/entities/mob/puffer/preed.png"),
			new ResourceLocation("mc3", "textures/entities/mob/puffer/preed_dark.png")
		};
	public RenderPuffer () {
		super(new ModelPuffer(), 1.0F);
	}


	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		byte type = 0;
		
		if (entity instanceof EntityPuffer) {
			type = ((EntityPuffer)entity).getPufferType();
		}
		//TODO: Hacky Hack Hack
		if (type >= textures.length) {
			type = 0;
		}
		
		return textures[type];
	}
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		// Non-puffer entities, and puffers with field_70729_aU set, skip the base render entirely.
		if (entity instanceof EntityPuffer && !((EntityPuffer)entity).field_70729_aU) {
			super.func_76986_a(entity, x, y, z, yaw, partialTicks); 
		}
		
	}

}
