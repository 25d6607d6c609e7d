/*
 * Draws a tallon metroid with one shared static model, flipped and shifted by modelHeight. The
 * full render wraps the base render in blending, a pushed matrix and disabled face culling, then
 * undoes them. Two GL hooks below change the pose: one applies the half turns and the lift, and
 * the other applies yaw, pitch, death tilt and a final drop. The texture comes from the entity
 * itself, with a fixed fallback for other entity types.
 */
package cylatec.client.renderers.entity.mob;

import cylatec.client.models.entity.mob.ModelMetroid;
import cylatec.entity.mob.metroid.tallon.EntityTallonMetroid;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderMetroid extends RenderLiving {
	public static ModelMetroid modelMetroid = new ModelMetroid();
	public static float modelHeight = 2F;
	public RenderMetroid() {
		super(modelMetroid, 1.0F);
	}
    @Override
    public void func_76986_a (Entity entityIn, double posX , double posY, double posZ, float yaw, float partialTicks) {
    	GL11.glDepthMask(true);
    	GL11.glEnable(GL11.GL_BLEND);
    	EntityTallonMetroid entity = (EntityTallonMetroid)entityIn;
		GL11.glPushMatrix();
		// Culling is off so back-facing polygons of the model also draw. The re-enable and pop
		// after the base render must stay paired with this disable and push.
		GL11.glDisable(GL11.GL_CULL_FACE);
		super.func_76986_a(entityIn, posX , posY,posZ, yaw, partialTicks);

		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glPopMatrix();
    	GL11.glDisable(GL11.GL_BLEND);
    	GL11.glDepthMask(true);
    	
    }
	@Override
    protected void func_77041_b(EntityLivingBase entityLiving, float partialTicks) { 
       // Both half turns come before the translate, so the lift by modelHeight (2) is applied
       // along the rotated Y axis.
       GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
		GL11.glTranslatef(0.0F, modelHeight, 0.0F);
	}
	 @Override
		protected ResourceLocation func_110775_a(Entity entity) {
		 return (entity instanceof EntityTallonMetroid) ? ((EntityTallonMetroid)entity).getTex() : EntityTallonMetroid.TALLON_METROID; 
	}
		 protected void func_77043_a(EntityLivingBase entity, float limbSwing, float yaw, float partialTicks) {
		        GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);

		       // This equals the negative of the interpolated pitch. For example, with previous
		       // 10, current 20 and partialTicks 0.5 it gives (10-20)*0.5-10 = -15, the negative
		       // of 15.
		       GL11.glRotatef( (entity.field_70127_C - entity.field_70125_A) * partialTicks - entity.field_70127_C, 1.0F, 0.0F, 0.0F);
		        if (entity.field_70725_aQ > 0)
		        {
		            // With field_70725_aQ at 5 and partialTicks at 0, this gives 4/20*1.6 = 0.32
		            // and a square root of about 0.57. The value reaches the clamp of 1 once
		            // field_70725_aQ+partialTicks-1 hits 12.5. The tilt is that fraction times the
		            // result of func_77037_a.
		            float deathAngle = (entity.field_70725_aQ + partialTicks - 1.0F) / 20.0F * 1.6F;
		            deathAngle = MathHelper.func_76129_c(deathAngle);

		            if (deathAngle > 1.0F)
		            {
		                deathAngle = 1.0F;
		            }

		            GL11.glRotatef(deathAngle * this.func_77037_a(entity), 0.0F, 0.0F, 1.0F);
		        }
		        else
		        {
		            // Formatting codes are stripped before the compare. An entity with either of
		            // the two names is raised by its height plus 0.1 and turned over, unless it is
		            // a player for whom func_82238_cc returns true.
		            String name = EnumChatFormatting.func_110646_a(entity.func_70005_c_());

		            if (name.equals("Dinnerbone") || name.equals("Grumm"))
		            {
		                if (!(entity instanceof EntityPlayer) || !((EntityPlayer)entity).func_82238_cc())
		                {
		                    GL11.glTranslatef(0.0F, entity.field_70131_O + 0.1F, 0.0F);
		                    GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
		                }
		            }
		        }
		        // This drop of 0.625 applies in every case, dying or not.
		        GL11.glTranslatef(0.0F, -0.625F, 0.0F);
		    }
		 


}
