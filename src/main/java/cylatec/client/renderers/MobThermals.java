package cylatec.client.renderers;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * Draws entities in the thermal visor's own pass. They glow additively, unless lockBlending is set
 * by a pass that has chosen the blending already.
 */
@SideOnly(Side.CLIENT)
public class MobThermals
{
	public static boolean lockBlending = false;

	/** Draws the entity where it is this frame, seen from the camera at (camX, camY, camZ). */
	public static void drawEntity(Entity entity, double camX, double camY, double camZ, float partial)
	{
		double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partial - camX;
		double y = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partial - camY;
		double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partial - camZ;
		float yaw = entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partial;
		if(!lockBlending)
		{
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
		}
		GL11.glColor4f(1F, 1F, 1F, 1F);
		RenderManager.field_78727_a.func_147940_a(entity, x, y, z, yaw, partial);
		if(!lockBlending)
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	}
}
