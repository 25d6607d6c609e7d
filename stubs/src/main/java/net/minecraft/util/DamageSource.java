// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.Explosion;

public class DamageSource
{
	public static DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
	public static DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
	public static DamageSource field_76371_c = new DamageSource("lava").func_76361_j();
	public static DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
	public static DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
	public static DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	public static DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
	public static DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
	public static DamageSource field_76376_m = new DamageSource("magic").func_76348_h();

	public String field_76373_n;
	private boolean unblockable;
	private boolean creative;
	private boolean fire;

	public DamageSource(String type)
	{
		field_76373_n = type;
	}

	public static DamageSource func_76358_a(EntityLivingBase mob)
	{
		return new EntityDamageSource("mob", mob);
	}

	public static DamageSource func_76365_a(EntityPlayer player)
	{
		return new EntityDamageSource("player", player);
	}

	public static DamageSource func_94539_a(Explosion explosion)
	{
		return explosion != null && explosion.func_94613_c() != null ? new EntityDamageSource("explosion.player", explosion.func_94613_c()).func_76351_m().func_94540_d()
			: new DamageSource("explosion").func_76351_m().func_94540_d();
	}

	/**
	 * Does nothing here, while the game marks the source as an explosion.
	 */
	public DamageSource func_94540_d() { return this; }
	public boolean func_76363_c() { return unblockable; }
	public DamageSource func_76348_h() { unblockable = true; return this; }
	public boolean func_76357_e() { return creative; }
	public DamageSource func_76359_i() { creative = true; return this; }
	/**
	 * Does nothing here, while the game marks the damage as scaled by difficulty.
	 */
	public DamageSource func_76351_m() { return this; }
	public DamageSource func_151518_m() { return this; }
	public boolean func_76347_k() { return fire; }
	public DamageSource func_76361_j() { fire = true; return this; }

	/** The entity that dealt the damage directly (the projectile). */
	public Entity func_76364_f() { return func_76346_g(); }

	/** The entity responsible (the shooter). */
	public Entity func_76346_g() { return null; }

}
