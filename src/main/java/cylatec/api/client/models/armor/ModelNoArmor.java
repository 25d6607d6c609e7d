package cylatec.api.client.models.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;

/**
 * An armour model that draws nothing, for pieces that stay invisible when worn.
 */
@SideOnly(Side.CLIENT)
public class ModelNoArmor extends ModelBiped
{
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float yawHead, float pitch, float scale) {}
}
