/*
 * Applies per-dimension rules to living entities using the tables in DimensionRegistry.
 * damageEntity deals dark and heat damage to one entity, keyed by its dimension id. update scans
 * every server world listed in LIGHTDIMS and, by chance, passes non-player mobs to convert, which
 * swaps a mob for its dark counterpart.
 */
package cylatec.dimensions;

import java.util.LinkedList;
import java.util.Set;

import cylatec.MC3Data;
import cylatec.Settings;
import cylatec.api.MC3CommandPass;
import cylatec.api.data.DimensionRegistry;
import cylatec.api.data.IDarkConversion;
import cylatec.api.entity.IEntityDark;
import cylatec.api.entity.IEntityNether;
import cylatec.init.MC3DamageSources;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class DimensionHandler {

    public static void damageEntity(EntityLivingBase e) {
        int id = e.field_70170_p.field_73011_w.field_76574_g;
        // Entities that report themselves dark are exempt. Others also need a dark resistance of
        // zero or less, a name outside the darkaethermobs setting and a DARKDIMS entry, whose
        // value is the damage.
        if (!(e instanceof IEntityDark) || !((IEntityDark) e).isDark()) {
            if (MC3Data.get(e).darkRes <= 0) {
                if (!Settings.darkaethermobs.contains(e.func_70022_Q()) && DimensionRegistry.DARKDIMS.containsKey(id)) {
                    float damage = DimensionRegistry.DARKDIMS.get(id).floatValue();
                    if (e instanceof EntityPlayer && MC3CommandPass.instance.hasDark((EntityPlayer) e)) {
                        // For a player holding dark, a table value of 5.0 becomes 1.0, or 0 if
                        // they also hold light. Light is checked only here, so light alone gives
                        // no reduction.
                        damage = e instanceof EntityPlayer && MC3CommandPass.instance.hasLight((EntityPlayer) e) ? 0.0F : damage * 0.2F;
                    }
                    if (damage > 0.0F) {
                        MC3EntityHelper.damageEntity(e, MC3DamageSources.darkdamage, damage, false);
                    }
                }
            }
        }
        // Heat is checked separately from the dark branch, so one call can deal both kinds of
        // damage. Heat skips fire-immune entities, nether-listed names, players with varia and
        // IEntityNether mobs that opt out.
        if (!(e instanceof IEntityNether) || ((IEntityNether) e).takeDamageInNether()) {
            if (!Settings.nethermobs.contains(e.func_70022_Q()) && DimensionRegistry.HEATDIMS.containsKey(id)
                    && !e.func_70045_F()
                    && (!(e instanceof EntityPlayer) || !MC3CommandPass.instance.hasVaria((EntityPlayer) e))) {
                MC3EntityHelper.damageEntity(e, MC3DamageSources.heatdamage,
                        DimensionRegistry.HEATDIMS.get(id).floatValue(), false);
            }
        }
    }

    public static void update() {
        for (WorldServer w : MinecraftServer.func_71276_C().field_71305_c) {
            int id = w.field_73011_w.field_76574_g;
            if (DimensionRegistry.LIGHTDIMS.containsKey(id)) {
                LinkedList<EntityLivingBase> list = new LinkedList<EntityLivingBase>();
                // Candidates are copied out first because convert spawns into this same
                // loaded-entity list, which would otherwise change while it is being iterated.
                for (Object o : w.field_72996_f) {
                    if (o instanceof EntityLivingBase && !(o instanceof EntityPlayer)) {
                        list.add((EntityLivingBase) o);
                    }
                }
                for (EntityLivingBase e : list) {
                    // Only mobs older than 20 ticks qualify, each with a 0.1% chance per call.
                    if (e.field_70173_aa > 20 && Math.random() < 0.001D) {
                        DimensionHandler.convert(e, w);
                    }
                }
            }
        }
    }

    public static EntityLivingBase convert(EntityLivingBase e, World w) {
        // Conversions are tried in registry order, and the first applicable one that returns a
        // non-null replacement wins. The old entity is removed before the new one is spawned, and
        // null means nothing was converted.
        for (IDarkConversion c : DimensionRegistry.DARKCONV) {
            if (c.isApplicable(e)) {
                EntityLivingBase dark = c.getDark(e);
                if (dark != null) {
                    e.func_70106_y();
                    w.func_72838_d(dark);
                    return dark;
                }
            }
        }
        return null;
    }

    public static String[] getTypes() {
        // Returns the names of all registered entity types.
        final Set<String> names = EntityList.field_75625_b.keySet();
        return names.toArray(new String[names.size()]);
    }

}
