package cylatec.client.models.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * The screw attack: a ring of eight blades around the x axis, spun by the caller.
 */
@SideOnly(Side.CLIENT)
public class ScrewAttackModel extends ModelBase
{
	public final ModelRenderer[] blades = new ModelRenderer[8];

	public ScrewAttackModel()
	{
		field_78090_t = 32;
		field_78089_u = 32;
		for(int i = 0; i < blades.length; i++)
		{
			blades[i] = new ModelRenderer(this, 0, 0);
			blades[i].func_78789_a(-8F, -12F, -1F, 16, 3, 2);
			blades[i].field_78795_f = (float)(i * Math.PI / 4D);
		}
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale)
	{
		// Callers pass 0 for scale; the blades use the usual 1/16.
		for(ModelRenderer blade : blades)
			blade.func_78785_a(0.0625F);
	}
}
