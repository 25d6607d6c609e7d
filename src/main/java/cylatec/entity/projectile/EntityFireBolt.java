/*
 * Fire projectile built on the shared bolt base. Each tick it resets its heading from its own
 * motion, runs the base update, then emits flame particles. Damage comes from a stored byte that
 * is saved and restored with the entity, replaced for fire mobs and raised for ice mobs, and an
 * entity hit may be set alight.
 */
package cylatec.entity.projectile;

import cylatec.Settings;
import cylatec.api.entity.projectile.EntityMetroidBolt;
import cylatec.api.util.IntersectData;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A bolt that can set the entities it hits on fire, and does more damage to ice mobs.
 */
public class EntityFireBolt extends EntityMetroidBolt
{
	/**
	 * Base damage; stays 0 unless given to the second constructor or restored from the "damage"
	 * NBT key.
	 */
	byte damage = 0;
	
	public EntityFireBolt(World world)
	{
		super(world);
	}
	
	public EntityFireBolt(World world, EntityLivingBase thrower, byte damage)
	{
		super(world, thrower);
		this.damage = damage;
	}
	
	@Override
	public void func_70071_h_()
	{
		// Re-applies the current motion as the heading before the parent update, at speed 1 with
		// no spread (this setThrowableHeading does not scale the error down as vanilla's does).
		this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, 1f, 0F);
		super.func_70071_h_();
		// Three bursts of 3 particles, 9 per tick: one step of motion behind along x with full
		// velocity, the same spot with half velocity, then at the current position with no
		// velocity.
		int i = 0;
		
		for(i = 0; i < 3; i++)
		{
			field_70170_p.func_72869_a("flame", field_70165_t - field_70159_w, field_70163_u, field_70161_v, field_70159_w, field_70181_x, field_70179_y);
		}
		for(i = 0; i < 3; i++)
		{
			field_70170_p.func_72869_a("flame", field_70165_t - field_70159_w, field_70163_u, field_70161_v, field_70159_w * 0.5, field_70181_x * 0.5, field_70179_y * 0.5);
		}
		for(i = 0; i < 3; i++)
		{
			field_70170_p.func_72869_a("flame", field_70165_t, field_70163_u, field_70161_v, 0D, 0D, 0D);
		}
	}

	@Override
	public void func_70014_b(NBTTagCompound nbttagcompound)
	{
		super.func_70014_b(nbttagcompound);
		nbttagcompound.func_74774_a("damage", damage);
	}

	@Override
	public void func_70037_a(NBTTagCompound nbttagcompound)
	{
		super.func_70037_a(nbttagcompound);
		damage = nbttagcompound.func_74771_c("damage");
	}

	@Override
	public int damageType()
	{
		// Bits 0 and 7 set, so the value is 129.
		return 1 << 0 | 1 << 7;
	}

	@Override
	public float beamDamage(Entity entityHit)
	{
		float result = damage;
		
		// A fire mob gets a fixed 0.75 whatever the stored damage is.
		if(Settings.firemobs.contains(entityHit.func_70022_Q()))
		{
			result = 0.75f;
		}
		
		// Checked after the fire-mob case: a stored damage of 4 gives 6 for an ice mob, and a mob
		// in both lists gets 0.75 * 1.5 = 1.125.
		if(Settings.icemobs.contains(entityHit.func_70022_Q()))
		{
			result *= 1.5f;
		}

		return result;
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
		return 1.0f;
	}

	@Override
	public boolean impactEntity(Entity entity, IntersectData impact)
	{
		// A 40% roll per entity hit; the result is true whether or not the fire is applied.
		if(field_70146_Z.nextDouble() < 0.4D)
		{
			entity.func_70015_d(2);
		}
		
		return true;
	}

}
