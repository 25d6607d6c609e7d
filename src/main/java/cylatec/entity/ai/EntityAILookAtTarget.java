/*
 * AI task that never stops once started and each tick turns the owner's head toward its attack
 * target, if it has one.
 */
package cylatec.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

public class EntityAILookAtTarget extends EntityAIBase {
    public final EntityLiving owner;

    public EntityAILookAtTarget(EntityLiving entity) {
        owner = entity;
        // Mutex bits 1 and 2 keep tasks that share either bit from running alongside it.
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        return true;
    }

    @Override
    public boolean func_75253_b() {
        return true;
    }

    @Override
    public void func_75249_e() {}

    @Override
    public void func_75246_d() {
        EntityLivingBase entity = owner.func_70638_az();
        if (entity != null) owner.func_70671_ap().func_75651_a(entity, 10.0F, 10.0F);
    }

}
