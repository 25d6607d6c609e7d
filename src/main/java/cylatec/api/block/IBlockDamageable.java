package cylatec.api.block;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * A block that reacts to Metroid weapons (beams, bombs, boost and screw attack).
 */
public interface IBlockDamageable
{
	/** damageType holds the weapon's bit flags; cause may be null. */
	public void damaged(World world, int x, int y, int z, int damageType, EntityLivingBase cause);
}
