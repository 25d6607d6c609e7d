/*
 * A vanilla zombie that reports itself dark through IEntityDark; DarkPigZombie builds on it.
 */
package cylatec.entity.mob.dark;

import cylatec.api.entity.IEntityDark;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.World;

/** The dark world's zombie. */
public class DarkZombie extends EntityZombie implements IEntityDark
{
	public DarkZombie(World world)
	{
		super(world);
	}

	@Override
	public boolean isDark()
	{
		return true;
	}
}
