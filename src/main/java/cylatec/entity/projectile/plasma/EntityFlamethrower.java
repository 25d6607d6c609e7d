/*
 * Defines a short-lived plasma combo projectile. On each update, after the base EntityMetroidBolt
 * step, it sprays flame particles and destroys itself when func_70090_H is true. An entity hit
 * ignites the target and returns false. A block hit does its work only when field_72995_K is
 * false: it removes or melts ice, clears snow blocks, or places fire beside the struck face,
 * depending on the evapIce and mobGriefing game rules.
 */
package cylatec.entity.projectile.plasma;

import cylatec.Settings;
import cylatec.api.entity.projectile.EntityMetroidBolt;
import cylatec.api.util.IntersectData;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class EntityFlamethrower extends EntityMetroidBolt {

    public EntityFlamethrower(World world) {
        super(world);
    }

    public EntityFlamethrower(World world, EntityLivingBase thrower) {
        super(world, thrower);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Each pass spawns one stationary flame and one that carries the projectile's motion,
        // which gives 22 particles per update.
        for (int i = 0; i < 11; i++) {
            field_70170_p.func_72869_a("flame", field_70165_t, field_70163_u, field_70161_v, 0.0D, 0.0D, 0.0D);
            field_70170_p.func_72869_a("flame", field_70165_t, field_70163_u, field_70161_v, field_70159_w, field_70181_x, field_70179_y);
        }

        if (func_70090_H()) {
            // The pitch is 2.0 plus up to 0.4 of random spread, so it falls in the range [2.0,
            // 2.4).
            func_85030_a("random.fizz", 0.4F, 2.0F + field_70146_Z.nextFloat() * 0.4F);
            func_70106_y();
        }
    }

    @Override
    public int damageType() {
        return 141;
    }

    @Override
    public float beamDamage(Entity entity) {
        float damage = Settings.plasmaBeamComboDamage;
        // The two multipliers stack, so a mob in both firemobs and icemobs takes 0.75x. With
        // plasmaBeamComboDamage 8, a fire mob takes 4, an ice mob 12 and a mob in both lists 6.
        if (Settings.firemobs.contains(entity.func_70022_Q())) {
            damage *= 0.5F;
        }
        if (Settings.icemobs.contains(entity.func_70022_Q())) {
            damage *= 1.5F;
        }
        return damage;
    }

    @Override
    public String hitSound() {
        return "mc3:plasma.comboimpact";
    }

    @Override
    public int lifetime() {
        return 10;
    }

    @Override
    public float beamSpeed() {
        return 2.0F;
    }

    @Override
    public boolean impactEntity(Entity entity, IntersectData impact) {
        entity.func_70015_d(10);
        return false;
    }

    @Override
    public boolean impactBlock(Block block, int x, int y, int z, IntersectData impact) {
        if (!field_70170_p.field_72995_K) {
            // With evapIce on, a hit on Blocks.field_150432_aD removes it even when mobGriefing is
            // off. The mobGriefing branch below turns it into Blocks.field_150355_j only when
            // evapIce is off, so the two never both apply.
            if (field_70170_p.func_82736_K().func_82766_b("evapIce") && block == Blocks.field_150432_aD) {
                field_70170_p.func_147468_f(x, y, z);
            }
            if (field_70170_p.func_82736_K().func_82766_b("mobGriefing")) {
                if (block == Blocks.field_150432_aD && !field_70170_p.func_82736_K().func_82766_b("evapIce"))
                    field_70170_p.func_147449_b(x, y, z, Blocks.field_150355_j);
                else if (block == Blocks.field_150431_aC || block == Blocks.field_150433_aE) {
                    // Blocks.field_150431_aC and Blocks.field_150433_aE are cleared with no
                    // replacement block.
                    field_70170_p.func_147468_f(x, y, z);
                } else {
                    // set fire to the air block next to the hit face
                    if (impact.side1 != ForgeDirection.UNKNOWN && 
                            (field_70170_p.func_147437_c(x += impact.side1.offsetX, 
                                    y += impact.side1.offsetY, 
                                    z += impact.side1.offsetZ))) {
                        // The short-circuiting && means the compound assignments run only when
                        // side1 is known. They move x, y and z to the neighbouring cell, so the
                        // fire lands beside the hit block instead of replacing it.
                        field_70170_p.func_147449_b(x, y, z, Blocks.field_150480_ab);
                    }
                }
            }
        }
        // Every block hit returns true, whatever the side or game rules, unlike impactEntity.
        return true;
    }
}
