/*
 * Chooses the cacatac texture from the entity's type byte, using a three-entry table and a
 * fallback index. The model and the 0.5 shadow size are fixed in the constructor.
 */
package cylatec.client.renderers.entity.mob;

import cylatec.client.models.entity.mob.ModelCacatac;
import cylatec.entity.mob.EntityCacatac;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderCacatac extends RenderLiving {
	public static ResourceLocation[] textures =
		{
			new ResourceLocation("mc3", "textures/entities/cacatac_green.png"),
			new ResourceLocation("mc3", "textures/entities/cacatac_blue.png"),
			new ResourceLocation("mc3", "textures/entities/cacatac_red.png")
		};
	public RenderCacatac ()
	{
		super(new ModelCacatac(), 0.5F);
	}
	
	protected ResourceLocation func_110775_a(Entity entity)
	{
		byte type = 0;
		
		if (entity instanceof EntityCacatac)
			type = ((EntityCacatac)entity).getCacatacType();
		//TODO: Hacky Hack Hack
		if (type >= textures.length)
			type = 0;
		
		return textures[type];
	}

}
