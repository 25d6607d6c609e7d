package cylatec.entity.mob.dark;

import net.minecraft.world.World;

/** The dark world's zombie pigman: a dark zombie that fire does not hurt. */
public class DarkPigZombie extends DarkZombie
{
	public DarkPigZombie(World world)
	{
		super(world);
		this.field_70178_ae = true;
	}
}
