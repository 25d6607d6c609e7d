/*
 * Entity filter for what a given metroid may target. A target must be alive, living, visible to
 * the metroid and not the metroid itself. Ghasts, slimes, players whose capabilities disable
 * damage and any IEntityMetroidFriendly that refuses this metroid through canTarget are excluded.
 */
package cylatec.entity.ai;

import cylatec.api.entity.IEntityMetroidFriendly;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.player.EntityPlayer;

public class MetroidTargetableSelector implements IEntitySelector {

    private final EntityCreature metroid;

    public MetroidTargetableSelector(EntityCreature m) {
        metroid = m;
    }

    @Override
    public boolean func_82704_a(Entity e) {
        return !e.field_70128_L && e instanceof EntityLivingBase && !(e instanceof EntityGhast)
                && !(e instanceof EntitySlime) && e != metroid
                && !(e instanceof IEntityMetroidFriendly && !((IEntityMetroidFriendly) e).canTarget(metroid))
                && metroid.func_70685_l(e) && !(e instanceof EntityPlayer && ((EntityPlayer) e).field_71075_bZ.field_75102_a);
    }

}
