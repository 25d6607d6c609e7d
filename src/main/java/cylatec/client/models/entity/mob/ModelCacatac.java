/*
 * Builds a body with a spine part attached, plus four separate legs. render sets the leg swing
 * before drawing the body and then each leg.
 */
package cylatec.client.models.entity.mob;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/**
 * A cacatac: a spined body on four short legs that step as it walks.
 */
@SideOnly(Side.CLIENT)
public class ModelCacatac extends ModelBase
{
	public final ModelRenderer body, spines;
	public final ModelRenderer[] legs = new ModelRenderer[4];

	public ModelCacatac()
	{
		field_78090_t = 64;
		field_78089_u = 32;
		body = new ModelRenderer(this, 0, 0);
		body.func_78789_a(-6F, -5F, -6F, 12, 10, 12);
		body.func_78793_a(0F, 15F, 0F);
		spines = new ModelRenderer(this, 36, 0);
		spines.func_78789_a(-1F, -9F, -1F, 2, 4, 2);
		spines.func_78789_a(-5F, -7F, -1F, 2, 2, 2);
		spines.func_78789_a(3F, -7F, -1F, 2, 2, 2);
		// The spines are a child of the body, so they move with it and are drawn by its render
		// call.
		body.func_78792_a(spines);
		for(int i = 0; i < legs.length; i++)
		{
			legs[i] = new ModelRenderer(this, 0, 22);
			legs[i].func_78789_a(-1.5F, 0F, -1.5F, 3, 4, 3);
			// Legs 0 and 1 sit at x -4 and legs 2 and 3 at x 4. Even indices sit at z -4 and odd
			// ones at z 4.
			legs[i].func_78793_a(i < 2 ? -4F : 4F, 20F, i % 2 == 0 ? -4F : 4F);
		}
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale)
	{
		// The angles must be set first, or the legs would draw with last frame's swing.
		func_78087_a(limbSwing, limbSwingAmount, age, yaw, pitch, scale, entity);
		body.func_78785_a(scale);
		for(ModelRenderer leg : legs)
			leg.func_78785_a(scale);
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale, Entity entity)
	{
		// Legs 0 and 3 (diagonal corners) swing in phase and legs 1 and 2 swing half a turn behind
		// them. A limbSwingAmount of 0 leaves every leg straight.
		for(int i = 0; i < legs.length; i++)
			legs[i].field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (i == 0 || i == 3 ? 0F : (float)Math.PI)) * 1.4F * limbSwingAmount;
	}
}
