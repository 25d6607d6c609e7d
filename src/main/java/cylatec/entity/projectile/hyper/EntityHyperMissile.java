package cylatec.entity.projectile.hyper;

import cylatec.entity.projectile.EntityMissile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** The hypermode missile: a phazon missile with twice the damage. Damage type missile | phazon. */
public class EntityHyperMissile extends EntityMissile
{
	public EntityHyperMissile(World world)
	{
		super(world);
	}

	public EntityHyperMissile(World world, EntityPlayer player)
	{
		super(world, player);
	}

	@Override
	public int damageType()
	{
		return 1 << 2 | 1 << 12;
	}

	@Override
	public float beamDamage(Entity entityHit)
	{
		return super.beamDamage(entityHit) * 2F;
	}
}
