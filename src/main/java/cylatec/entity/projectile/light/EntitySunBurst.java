/*
 * Defines a slow, long-lived light combo projectile. On every update, after the base
 * EntityMetroidBolt step, it scans living entities within 3 blocks of its bounding box. It damages
 * and ignites each one that passes func_70685_l, scaling the damage by the Settings mob lists. A
 * direct hit ignites the target in impactEntity, and beamDamage adds a bonus against darkmobs.
 * impactBlock leaves blocks unchanged and returns false.
 */
package cylatec.entity.projectile.light;

import java.util.List;

import cylatec.Settings;
import cylatec.api.entity.projectile.EntityMetroidBolt;
import cylatec.api.util.IntersectData;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntitySunBurst extends EntityMetroidBolt {

	public EntitySunBurst(World world) {
		super(world);				
	}

	public EntitySunBurst(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		EntityLivingBase entityliving = null;
		List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(3.0D, 3.0D, 3.0D));
		// The thrower is dropped from the list so the area damage never hits the entity that fired
		// it.
		list.remove(this.getThrower());		
		if (this.field_70170_p.field_72995_K) list.remove(Minecraft.func_71410_x().field_71439_g);

		for (Object element : list)
		{
			entityliving = (EntityLivingBase)element;

			if (entityliving != null)
			{
				if(!entityliving.func_70685_l(this)) continue;

				// Area damage starts at half the combo damage, and then the checks run in order:
				// darkmobs replace it with a flat 20, icemobs double whatever stands and firemobs
				// halve it. With lightBeamComboDamage 10, a plain mob takes 5, an icemob 10, a
				// darkmob 20 and a mob in both darkmobs and icemobs 40.
				float damage = Settings.lightBeamComboDamage * 0.5F;
				if(Settings.darkmobs.contains(entityliving.func_70022_Q())) {
					damage = 20F;		
				}
				if(Settings.icemobs.contains(entityliving.func_70022_Q())) {
					damage *= 2;
				}
				if(Settings.firemobs.contains(entityliving.func_70022_Q())) {
					damage /= 2;
				}

				// This runs on every update for every mob still in range, so a target that stays
				// near the burst is damaged and set alight again each time.
				entityliving.func_70097_a(DamageSource.field_76372_a, damage);
				entityliving.func_70015_d(5);
			}
		}
	}

	@Override
	public int damageType() {
		return 2061;
	}

	@Override
	public float beamDamage(Entity entity) {
		float damage = Settings.lightBeamComboDamage;
		// Direct-hit damage only gets a 1.5x bonus against darkmobs, so 10 becomes 15; icemobs and
		// firemobs are not adjusted here.
		if(Settings.darkmobs.contains(entity.func_70022_Q())) {
			damage *= 1.5F;
		}
		return damage;
	}

	@Override
	public String hitSound() {
		return "mc3:light.comboimpact";
	}

	@Override
	public int lifetime() {
		return 200;
	}

	@Override
	public float beamSpeed() {
		return 0.25F;
	}

	@Override
	public boolean impactBlock(Block block, int x, int y, int z,
			IntersectData impact) {
		return false;
	}

	@Override
	public boolean impactEntity(Entity entity, IntersectData impact) {
		entity.func_70015_d(10);
		return true;
	}

	/**
	 * The projectile is drawn only in render pass 1.
	 */
	public boolean shouldRenderInPass(int pass) {
		return pass == 1;
	}
}
