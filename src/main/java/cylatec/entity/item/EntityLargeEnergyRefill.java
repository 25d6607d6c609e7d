package cylatec.entity.item;

import cylatec.utils.Util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** A large energy refill (four health points): heals, and what health cannot take goes into the suit as energy. */
public class EntityLargeEnergyRefill extends EntityRefill
{
	public EntityLargeEnergyRefill(World world)
	{
		super(world);
	}

	public EntityLargeEnergyRefill(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	@Override
	protected boolean apply(EntityPlayer player)
	{
		Util.addHealth(player, 4F);
		return true;
	}
}
