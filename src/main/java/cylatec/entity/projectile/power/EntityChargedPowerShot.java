package cylatec.entity.projectile.power;

import cylatec.api.entity.projectile.EntityChargedMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The Power Beam's charged shot: bits 0 and 1 (a charged hit knocks Metroids off), the power
 * beam's 0x10 and the firing beam's bits, damage 8 at full charge.
 */
public class EntityChargedPowerShot extends EntityChargedMetroidBolt
{
	/** The dark (0x400) and light (0x800) bits of the beam that fired it. */
	public int beamBits;
	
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
		return 1 << 0 | 1 << 1 | 1 << 4 | beamBits;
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
	
	/** A light shot energizes a lit light aura to its third layer, never lowering a higher mode; an unlit one is lit as by any shot. */
	@Override
	public byte getLightAuraMode(byte currentMode)
	{
		return (beamBits & 0x800) != 0 && (currentMode == 1 || currentMode == 2) ? 3 : super.getLightAuraMode(currentMode);
	}
}
