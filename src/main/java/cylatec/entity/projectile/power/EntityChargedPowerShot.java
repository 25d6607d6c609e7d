package cylatec.entity.projectile.power;

import cylatec.api.entity.projectile.EntityChargedMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The Power Beam's charged shot: bits 0 and 1 (a charged hit knocks Metroids off) and the power
 * beam's 0x10, damage 8 at full charge.
 */
public class EntityChargedPowerShot extends EntityChargedMetroidBolt
{
	public EntityChargedPowerShot(World world)
	{
		super(world);
	}
	
	public EntityChargedPowerShot(World world, EntityLivingBase thrower, float charge)
	{
		super(world, thrower, charge);
	}
	
	@Override
	public int damageType()
	{
		return 1 << 0 | 1 << 1 | 1 << 4;
	}
	
	@Override
	public float beamDamage(Entity entityHit)
	{
		return 8F;
	}
	
	@Override
	public String hitSound()
	{
		return "mc3:power-impact";
	}
	
	@Override
	public int lifetime()
	{
		return 200;
	}
	
	@Override
	public float beamSpeed()
	{
		return 1F;
	}
}
