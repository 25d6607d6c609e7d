/*
 * Builds a body with four vents attached as children. On each render it sets the body's height and
 * turn from age and draws it, and the vents follow.
 */
package cylatec.client.models.entity.mob;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/**
 * A puffer: a floating gas bag with four vents, bobbing and swelling slowly.
 */
@SideOnly(Side.CLIENT)
public class ModelPuffer extends ModelBase
{
	public final ModelRenderer body;
	public final ModelRenderer[] vents = new ModelRenderer[4];

	public ModelPuffer()
	{
		field_78090_t = 64;
		field_78089_u = 64;
		body = new ModelRenderer(this, 0, 0);
		body.func_78789_a(-8F, -8F, -8F, 16, 16, 16);
		body.func_78793_a(0F, 12F, 0F);
		for(int i = 0; i < vents.length; i++)
		{
			vents[i] = new ModelRenderer(this, 0, 32);
			vents[i].func_78789_a(-2F, -2F, -11F, 4, 4, 3);
			// Each vent is turned a further quarter turn about y. Its box spans z -11..-8, just
			// outside the body's face at -8.
			vents[i].field_78796_g = (float)(i * Math.PI / 2D);
			body.func_78792_a(vents[i]);
		}
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale)
	{
		// Bobs one pixel up and down about y 12 and spins 0.02 radians per unit of age.
		body.field_78797_d = 12F + MathHelper.func_76126_a(age * 0.1F);
		body.field_78796_g = age * 0.02F;
		body.func_78785_a(scale);
	}
}
