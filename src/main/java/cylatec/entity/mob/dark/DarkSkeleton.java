package cylatec.entity.mob.dark;

import cylatec.api.entity.IEntityDark;

import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.world.World;

/** The dark world's skeleton (type 1 is its wither form). */
public class DarkSkeleton extends EntitySkeleton implements IEntityDark
{
	public DarkSkeleton(World world)
	{
		super(world);
	}

	@Override
	public boolean isDark()
	{
		return true;
	}
}
