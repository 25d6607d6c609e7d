package cylatec.entity.item;

import cylatec.utils.Util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** A ultra energy refill (twenty health points): heals, and what health cannot take goes into the suit as energy. */
public class EntityUltraEnergyRefill extends EntityRefill
{
	public EntityUltraEnergyRefill(World world)
	{
		super(world);
	}

	public EntityUltraEnergyRefill(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	@Override
	protected boolean apply(EntityPlayer player)
	{
		Util.addHealth(player, 20F);
		return true;
	}
}
