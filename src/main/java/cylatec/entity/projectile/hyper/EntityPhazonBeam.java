/*
 * Sets the phazon shot's fixed numbers for EntityMetroidBolt: 10 damage on any hit, speed 3, a
 * 60-tick life and the phazon impact sound.
 */
package cylatec.entity.projectile.hyper;

import cylatec.api.entity.projectile.EntityMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/** The hyper beam's phazon shot. Damage type beam | phazon, which metroids cannot resist. */
public class EntityPhazonBeam extends EntityMetroidBolt
{
	public EntityPhazonBeam(World world)
	{
		super(world);
	}

	public EntityPhazonBeam(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	@Override
	public int damageType()
	{
		// Bit 0 plus bit 12, so 1 | 4096 = 4097.
		return 1 | 1 << 12;
	}

	@Override
	public float beamDamage(Entity entityHit)
	{
		return 10F;
	}

	@Override
	public String hitSound()
	{
		return "mc3:phazon-impact";
	}

	@Override
	public int lifetime()
	{
		return 60;
	}

	@Override
	public float beamSpeed()
	{
		return 3F;
	}
}
