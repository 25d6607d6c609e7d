/*
 * Seeking missile that steers by 0.125 before each base update and trails a flame while alive.
 * Once the base update has flagged it dead, the same tick calls explode, which builds a custom
 * explosion at its position, credited to the thrower, and marks it dead again.
 */
package cylatec.entity.projectile;

import cylatec.Settings;
import cylatec.api.entity.projectile.EntitySeeker;
import cylatec.world.CustomExplosion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * A seeking missile that explodes once it is dead.
 */
public class EntityMissile extends EntitySeeker
{

	public EntityMissile(World world)
	{
		super(world);
	}

	public EntityMissile(World world, EntityLivingBase thrower)
	{
		super(world, thrower);
	}

	public EntityMissile(World world, EntityPlayer player)
	{
		super(world, player);
	}

	@Override
	public void func_70071_h_()
	{
		seek(0.125D);
		
		super.func_70071_h_();

		// Explodes on the tick the dead flag is first seen after the base update.
		if(field_70128_L)
		{
			explode();
		}
		else
		{
			// The flame starts a quarter of a motion step behind the missile and carries the
			// missile's velocity.
			field_70170_p.func_72869_a("flame", field_70165_t - field_70159_w * 0.25, field_70163_u - field_70181_x * 0.25, field_70161_v - field_70179_y * 0.25, field_70159_w, field_70181_x, field_70179_y);
		}
	}

	protected void explode()
	{
		// Blocks may break only with the mobGriefing rule on and on the server; on a client the
		// explosion is still created, with griefing false.
		boolean griefing = field_70170_p.func_82736_K().func_82766_b("mobGriefing") && !field_70170_p.field_72995_K;

		// The explosion uses strength 0.5 and the missile's own damage type.
		CustomExplosion.causeExplosion(field_70170_p, getThrower(), field_70165_t, field_70163_u, field_70161_v, 0.5f, griefing, false, false, 1f, this.damageType());

		func_70106_y();
	}
	
	@Override
	public int damageType()
	{
		// Only bit 2 set, value 4.
		return 1 << 2;
	}

	@Override
	public float beamDamage(Entity entityHit)
	{
		return Settings.missileDamage;
	}

	@Override
	public String hitSound()
	{
		return "mc3:missile-impact";
	}

	@Override
	public int lifetime()
	{
		return 200;
	}

	@Override
	public float beamSpeed()
	{
		return 2f;
	}

}
