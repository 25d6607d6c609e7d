/*
 * Builds a dome, a nuclei part at the same pivot, and four fangs at the corners below it. render
 * computes the fang angles from age, then draws the nuclei, the dome and the fangs in that order.
 */
package cylatec.client.models.entity.mob;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/**
 * A metroid: a membrane dome, three nuclei inside and four mandibles that open and close with
 * age. RenderMetroid draws it upside down.
 */
@SideOnly(Side.CLIENT)
public class ModelMetroid extends ModelBase
{
	public final ModelRenderer dome, nuclei;
	public final ModelRenderer[] fangs = new ModelRenderer[4];

	public ModelMetroid()
	{
		field_78090_t = 128;
		field_78089_u = 64;
		dome = new ModelRenderer(this, 0, 0);
		dome.func_78789_a(-10F, -8F, -10F, 20, 12, 20);
		dome.func_78793_a(0F, 10F, 0F);
		nuclei = new ModelRenderer(this, 80, 0);
		nuclei.func_78789_a(-6F, -2F, -2F, 4, 4, 4);
		nuclei.func_78789_a(2F, -2F, -2F, 4, 4, 4);
		nuclei.func_78789_a(-2F, -2F, 2F, 4, 4, 4);
		// The nuclei are a separate part rather than a child of the dome, so they can be drawn
		// before it.
		nuclei.func_78793_a(0F, 10F, 0F);
		for(int i = 0; i < fangs.length; i++)
		{
			fangs[i] = new ModelRenderer(this, 0, 32);
			fangs[i].func_78789_a(-1F, 0F, -1F, 2, 8, 2);
			fangs[i].func_78793_a(i < 2 ? -4F : 4F, 14F, i % 2 == 0 ? -4F : 4F);
		}
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale)
	{
		func_78087_a(limbSwing, limbSwingAmount, age, yaw, pitch, scale, entity);
		// The nuclei are drawn first, so the dome is drawn over what is already on screen.
		nuclei.func_78785_a(scale);
		dome.func_78785_a(scale);
		for(ModelRenderer fang : fangs)
			fang.func_78785_a(scale);
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale, Entity entity)
	{
		// open swings between 0.1 and 0.5 radians, one full cycle per 2π / 0.2, about 31.4 units
		// of age.
		float open = 0.3F + 0.2F * MathHelper.func_76126_a(age * 0.2F);
		for(int i = 0; i < fangs.length; i++)
		{
			// The z tilt's sign follows the x side (i < 2) and the x tilt's sign follows the z
			// side (parity), matching the corner positions, so all four fangs open and close
			// together.
			fangs[i].field_78808_h = i < 2 ? open : -open;
			fangs[i].field_78795_f = i % 2 == 0 ? open : -open;
		}
	}
}
