/*
 * Binds the texture named in the constructor, undoes the camera's yaw and pitch so the quad faces
 * the viewer, and draws one square centred on the current origin.
 */
package cylatec.client.renderers.entity.projectile;

import cylatec.api.client.renderers.entity.projectile.RenderBeamBase;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws a shot as one textured square of the given size, always facing the camera.
 */
public class RenderShot extends RenderBeamBase
{
	private final ResourceLocation texture;
	private final float size;
	
	public RenderShot(String texture, float size)
	{
		// The name is only a file stem: "plasma" becomes textures/entities/plasma.png in the mc3
		// domain.
		this.texture = new ResourceLocation("mc3", "textures/entities/" + texture + ".png");
		this.size = size;
	}
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return texture;
	}
	
	@Override
	public void render(Entity entity, float partialTicks, float z)
	{
		func_110777_b(entity);
		// Yaw is undone first, then pitch, which is the reverse of the camera's own order.
		GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0F, 1F, 0F);
		GL11.glRotatef(RenderManager.field_78727_a.field_78732_j, 1F, 0F, 0F);
		// For a size of 0.5, the corners sit at ±0.25.
		float h = size / 2F;
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		// v runs from 1 at the bottom to 0 at the top, so the texture's top row lands at the top
		// of the square.
		t.func_78374_a(-h, -h, 0D, 0D, 1D);
		t.func_78374_a(h, -h, 0D, 1D, 1D);
		t.func_78374_a(h, h, 0D, 1D, 0D);
		t.func_78374_a(-h, h, 0D, 0D, 0D);
		t.func_78381_a();
	}
}
