package cylatec.init;

import cylatec.api.MetroidDamageSourceIndirect;
import cylatec.entity.mob.metroid.EntityMetroid;
import cylatec.entity.projectile.bomb.EntityPowerBomb;
import cylatec.entity.projectile.bomb.EntityTheronianBomb;
import cylatec.entity.projectile.dark.EntityDarkBurst;

import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;

/**
 * The mod's damage sources. Damage types are bit sets: 1 beam, 2 bomb, 4 missile, 8 charged,
 * 0x400 dark. Bombs are 2 | 8 = 10, the value the bombs pass to damageable blocks.
 */
public class MC3DamageSources
{
	public static final DamageSource lightdamage = new DamageSource("mc3.light").func_76348_h();
	public static final DamageSource darkdamage = new DamageSource("mc3.dark").func_76348_h();
	public static final DamageSource heatdamage = new DamageSource("mc3.heat").func_76348_h();
	public static final DamageSource phazondamage = new DamageSource("mc3.phazon").func_76348_h();
	/** Kills outright: neither armour nor suit energy absorbs it. */
	public static final DamageSource overloaddamage = new DamageSource("mc3.overload").func_76348_h().func_151518_m();

	/** A metroid draining its host; armour does not stop it. */
	public static DamageSource causeMetroidDamage(EntityMetroid metroid)
	{
		return new EntityDamageSource("mc3.metroid", metroid).func_76348_h();
	}

	public static MetroidDamageSourceIndirect causePowerbombDamage(EntityPowerBomb bomb)
	{
		return new MetroidDamageSourceIndirect("mc3.powerbomb", bomb, bomb.getThrower(), 10);
	}

	public static MetroidDamageSourceIndirect causeTheronianBombDamage(EntityTheronianBomb bomb)
	{
		return new MetroidDamageSourceIndirect("mc3.theronianbomb", bomb, bomb.getThrower(), 10);
	}

	public static DamageSource causeDarkBurstDamage(EntityDarkBurst burst)
	{
		return new MetroidDamageSourceIndirect("mc3.darkburst", burst, burst.getThrower(), burst.damageType());
	}
}
