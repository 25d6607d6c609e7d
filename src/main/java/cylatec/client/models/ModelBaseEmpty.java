package cylatec.client.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;

/**
 * A model without parts: the owner of ModelRenderers that are drawn on their own.
 */
@SideOnly(Side.CLIENT)
public class ModelBaseEmpty extends ModelBase
{
}
