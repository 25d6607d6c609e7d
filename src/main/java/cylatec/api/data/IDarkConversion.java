package cylatec.api.data;

import net.minecraft.entity.EntityLivingBase;

/**
 * Turns a living entity of a light dimension into its dark counterpart.
 */
public interface IDarkConversion
{
	public boolean isApplicable(EntityLivingBase entity);
	
	/** The new entity, placed like the old one but not yet spawned, or null. */
	public EntityLivingBase getDark(EntityLivingBase entity);
}
