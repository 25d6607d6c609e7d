package cylatec.api.entity;

import net.minecraft.entity.EntityLivingBase;

/**
 * An entity that Metroids only target when it allows it.
 */
public interface IEntityMetroidFriendly
{
	public boolean canTarget(EntityLivingBase metroid);
}
