/*
 * A vanilla creeper that reports itself dark through IEntityDark and changes nothing else.
 */
package cylatec.entity.mob.dark;

import cylatec.api.entity.IEntityDark;

import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.world.World;

/** The dark world's creeper. */
public class DarkCreeper extends EntityCreeper implements IEntityDark
{
	public DarkCreeper(World world)
	{
		super(world);
	}

	@Override
	public boolean isDark()
	{
		return true;
	}
}
