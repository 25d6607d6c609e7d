/*
 * Positions the shared OBJ model at the entity, turns it by yaw and by pitch interpolated between
 * ticks, binds the ship texture and draws it.
 */
package cylatec.client.renderers.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.utils.OBJModel;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws the gunship from models/entities/ship.obj (reloaded with the resources), turned by the
 * ship's interpolated yaw and pitch.
 */
@SideOnly(Side.CLIENT)
public class RenderShip extends Render
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc3", "textures/entities/ship.png");
	public static OBJModel model = new OBJModel(new float[0]);

	public RenderShip()
	{
		// The shadow radius is 2 blocks.
		field_76989_e = 2F;
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partial)
	{
		// The push and pop keep the translation and turns from reaching later draws.
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		// Uses 180 - yaw so the model's front faces the way the entity looks.
		GL11.glRotatef(180F - yaw, 0F, 1F, 0F);
		GL11.glRotatef(entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partial, 1F, 0F, 0F);
		func_110777_b(entity);
		model.renderAll();
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return TEXTURE;
	}
}
