/*
 * Registers every mod entity with an id taken in call order from a shared counter, gives the
 * spawnable mobs egg colours as well, and adds four entries to the dark-world conversion table.
 * init runs the registrations in a fixed sequence, so inserting or reordering entries shifts the
 * ids of all later ones, and client and server must run the same sequence. Each Conversion builds
 * its dark mob by reflection in the victim's world, then copies its state across.
 */
package cylatec.init;

import cpw.mods.fml.common.registry.EntityRegistry;

import cylatec.api.data.DimensionRegistry;
import cylatec.api.data.IDarkConversion;
import cylatec.entity.item.*;
import cylatec.entity.mob.EntityCacatac;
import cylatec.entity.mob.EntityPuffer;
import cylatec.entity.mob.dark.DarkCreeper;
import cylatec.entity.mob.dark.DarkPigZombie;
import cylatec.entity.mob.dark.DarkSkeleton;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.entity.mob.metroid.tallon.EntityBeamMetroid;
import cylatec.entity.mob.metroid.tallon.EntityTallonMetroid;
import cylatec.entity.projectile.EntityFireBolt;
import cylatec.entity.projectile.EntityFocusBolt;
import cylatec.entity.projectile.EntityMissile;
import cylatec.entity.projectile.annihilator.EntitySonicBoom;
import cylatec.entity.projectile.bomb.EntityBomb;
import cylatec.entity.projectile.bomb.EntityPowerBomb;
import cylatec.entity.projectile.bomb.EntityTheronianBomb;
import cylatec.entity.projectile.dark.EntityDarkBurst;
import cylatec.entity.projectile.hyper.EntityHyperMissile;
import cylatec.entity.projectile.hyper.EntityPhazonBeam;
import cylatec.entity.projectile.ice.EntityIceMissile;
import cylatec.entity.projectile.light.EntitySunBurst;
import cylatec.entity.projectile.plasma.EntityFlamethrower;
import cylatec.entity.projectile.power.EntityChargedPowerShot;
import cylatec.entity.projectile.power.EntityPowerShot;
import cylatec.entity.projectile.power.EntitySuperMissile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.World;

/**
 * Registers the mod's entities (mob eggs included) and the dark forms that light-world creatures
 * turn into. init(mod) is called with the mod instance during init.
 */
public class MC3Entities
{
	/**
	 * Next mod-local entity id, bumped once per add call: EntityPowerShot, first in the shots
	 * array, gets 0, EntitySuperMissile 12 and EntityBomb 13.
	 */
	private static int id = 0;

	/**
	 * range, frequency and velocity are FML's tracking range in blocks, update interval in ticks
	 * and whether velocity updates are sent.
	 */
	private static void add(Class<? extends Entity> cls, String name, int range, int frequency, boolean velocity, Object mod)
	{
		EntityRegistry.registerModEntity(cls, name, id++, mod, range, frequency, velocity);
	}

	private static void mob(Class<? extends Entity> cls, String name, int back, int spots, Object mod)
	{
		// A fresh global id plus the back and spot colours gives the mob its spawn egg; the mod
		// registration that follows tracks every mob at 80 blocks every 3 ticks with velocity.
		EntityRegistry.registerGlobalEntityID(cls, "mc3." + name, EntityRegistry.findGlobalUniqueEntityId(), back, spots);
		add(cls, name, 80, 3, true, mod);
	}

	public static void init(Object mod)
	{
		// Each shot is registered under its simple class name, tracked at 64 blocks and updated
		// every tick with velocity.
		Class[] shots = {EntityPowerShot.class, EntityChargedPowerShot.class, EntityMissile.class, EntityIceMissile.class, EntityHyperMissile.class,
				EntityPhazonBeam.class, EntityFireBolt.class, EntityFocusBolt.class, EntitySonicBoom.class, EntityDarkBurst.class,
				EntitySunBurst.class, EntityFlamethrower.class, EntitySuperMissile.class};
		for (Class cls : shots)
			add(cls, cls.getSimpleName(), 64, 1, true, mod);
		// Bombs update every 10 ticks without velocity; the power and Theronian bombs get wider
		// ranges, so players farther away are still sent them.
		add(EntityBomb.class, "EntityBomb", 64, 10, false, mod);
		add(EntityPowerBomb.class, "EntityPowerBomb", 128, 10, false, mod);
		add(EntityTheronianBomb.class, "EntityTheronianBomb", 256, 10, false, mod);
		add(EntityFallingBlock.class, "EntityFallingBlock", 64, 1, true, mod);
		// Refills update every 5 ticks.
		Class[] refills = {EntitySmallEnergyRefill.class, EntityLargeEnergyRefill.class, EntityUltraEnergyRefill.class, EntityMissileRefill.class, EntityPowerBombRefill.class};
		for (Class cls : refills)
			add(cls, cls.getSimpleName(), 64, 5, true, mod);
		add(EntityMetroidShip.class, "EntityMetroidShip", 80, 3, true, mod);

		mob(EntityTallonMetroid.class, "tallonmetroid", 0x3C6E3C, 0xC83232, mod);
		mob(EntityBeamMetroid.class, "fissionmetroid", 0x3C6E3C, 0xFFFFFF, mod);
		mob(EntityCacatac.class, "cacatac", 0x5A7828, 0xE6DC96, mod);
		mob(EntityPuffer.class, "puffer", 0xB48CC8, 0x64C864, mod);
		// All four dark mobs share the spot colour 0x6E28A0 and differ only in back colour.
		mob(DarkZombie.class, "darkzombie", 0x1E1E3C, 0x6E28A0, mod);
		mob(DarkSkeleton.class, "darkskeleton", 0x50506E, 0x6E28A0, mod);
		mob(DarkCreeper.class, "darkcreeper", 0x143C28, 0x6E28A0, mod);
		mob(DarkPigZombie.class, "darkpigzombie", 0x6E3C50, 0x6E28A0, mod);

		// Conversions match exact classes, so each vanilla type needs its own entry; the pig
		// zombie, a zombie subclass, is not caught by the zombie entry.
		DimensionRegistry.DARKCONV.add(new Conversion(EntityZombie.class, DarkZombie.class));
		DimensionRegistry.DARKCONV.add(new Conversion(EntityPigZombie.class, DarkPigZombie.class));
		DimensionRegistry.DARKCONV.add(new Conversion(EntitySkeleton.class, DarkSkeleton.class));
		DimensionRegistry.DARKCONV.add(new Conversion(EntityCreeper.class, DarkCreeper.class));
	}

	/** Turns exactly one vanilla class into its dark form, keeping place, health and skeleton type. */
	private static class Conversion implements IDarkConversion
	{
		/**
		 * from is the vanilla class matched, to the dark class built.
		 */
		private final Class<? extends EntityLiving> from, to;

		private Conversion(Class<? extends EntityLiving> from, Class<? extends EntityLiving> to)
		{
			this.from = from;
			this.to = to;
		}

		@Override
		public boolean isApplicable(EntityLivingBase entity)
		{
			// Exact class comparison instead of instanceof means subclasses never match and the
			// dark mobs themselves are never converted again.
			return entity.getClass() == from;
		}

		@Override
		public EntityLivingBase getDark(EntityLivingBase entity)
		{
			EntityLiving dark;
			try
			{
				// The dark class needs a public constructor taking only a World; if it is missing
				// or throws, getDark returns null and callers must handle that.
				dark = to.getConstructor(World.class).newInstance(entity.field_70170_p);
			}
			catch (Exception e)
			{
				return null;
			}
			dark.func_82149_j(entity);
			dark.func_70606_j(entity.func_110143_aJ());
			// Only the skeleton entry builds an EntitySkeleton, and its source is always an
			// EntitySkeleton, so the cast of entity holds.
			if (dark instanceof EntitySkeleton)
				((EntitySkeleton)dark).func_82201_a(((EntitySkeleton)entity).func_82202_m());
			return dark;
		}
	}
}
