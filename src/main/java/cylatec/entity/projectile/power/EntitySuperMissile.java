package cylatec.entity.projectile.power;

import cylatec.entity.projectile.EntityMissile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** The Power Beam's charge combo: a missile whose blast also carries the power bomb bit. Damage type missile | power bomb. */
public class EntitySuperMissile extends EntityMissile
{
	public EntitySuperMissile(World world)
	{
		super(world);
	}

	public EntitySuperMissile(World world, EntityPlayer player)
	{
		super(world, player);
	}

	@Override
	public int damageType()
	{
		return 1 << 2 | 1 << 3;
	}
}
