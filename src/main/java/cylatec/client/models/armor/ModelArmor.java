package cylatec.client.models.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;

/**
 * A suit model on a 64x64 texture: the biped parts plus shoulder pauldrons on the arms, which
 * MetroidArmor shows with the chestplate only.
 */
@SideOnly(Side.CLIENT)
public class ModelArmor extends ModelBiped
{
	public ModelRenderer RPauldron, LPauldron;

	public ModelArmor(float scale)
	{
		super(scale, 0F, 64, 64);
		RPauldron = new ModelRenderer(this, 40, 32);
		RPauldron.func_78790_a(-4.5F, -3F, -3F, 5, 4, 6, scale + 0.25F);
		field_78112_f.func_78792_a(RPauldron);
		LPauldron = new ModelRenderer(this, 40, 32);
		LPauldron.field_78809_i = true;
		LPauldron.func_78790_a(-0.5F, -3F, -3F, 5, 4, 6, scale + 0.25F);
		field_78113_g.func_78792_a(LPauldron);
	}
}
