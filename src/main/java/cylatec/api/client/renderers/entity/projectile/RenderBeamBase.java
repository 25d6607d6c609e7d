package cylatec.api.client.renderers.entity.projectile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * Base renderer for beam shots: moves to the shot, then draws it unlit with its own
 * render(entity, partialTicks, z).
 */
@SideOnly(Side.CLIENT)
public abstract class RenderBeamBase extends Render
{
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		GL11.glDisable(GL11.GL_LIGHTING);
		render(entity, partialTicks, (float) z);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}
	
	/** Draws the shot at the origin; z is its distance along the camera's z axis. */
	public abstract void render(Entity entity, float partialTicks, float z);
}
