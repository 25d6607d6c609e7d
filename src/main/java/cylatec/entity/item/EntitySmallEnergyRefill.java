package cylatec.entity.item;

import cylatec.utils.Util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** A small energy refill (one health point): heals, and what health cannot take goes into the suit as energy. */
public class EntitySmallEnergyRefill extends EntityRefill
{
	public EntitySmallEnergyRefill(World world)
	{
		super(world);
	}

	public EntitySmallEnergyRefill(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	@Override
	protected boolean apply(EntityPlayer player)
	{
		Util.addHealth(player, 1F);
		return true;
	}
}
