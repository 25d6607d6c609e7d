package cylatec.entity.projectile.power;

import cylatec.api.entity.projectile.EntityMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The Power Beam's shot: damage type bit 0 (beam) and 0x10 (the power beam, which power fission
 * metroids need), with the firing beam's bits.
 */
public class EntityPowerShot extends EntityMetroidBolt
{
	/** The dark (0x400) and light (0x800) bits of the beam that fired it. */
	public int beamBits;
	
	public EntityPowerShot(World world)
	{
		super(world);
	}
	
	public EntityPowerShot(World world, EntityLivingBase thrower)
	{
		super(world, thrower);
	}
	
	@Override
	public int damageType()
	{
		return 1 << 0 | 1 << 4 | beamBits;
	}
	
	@Override
	public float beamDamage(Entity entityHit)
	{
		return 2F;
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
	
	/** A light shot energizes a lit light aura to its second layer, never lowering a higher mode; an unlit one is lit as by any shot. */
	@Override
	public byte getLightAuraMode(byte currentMode)
	{
		return (beamBits & 0x800) != 0 && currentMode == 1 ? 2 : super.getLightAuraMode(currentMode);
	}
}
