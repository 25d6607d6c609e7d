package cylatec.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityMoveHelper;

public class EntityAIMoveWithFlying extends EntityAIBase {
    private EntityCreature theEntity;
    private double movePosX;
    private double movePosY;
    private double movePosZ;
    private double movementSpeed;
    private static final String __OBFID = "CL_00001598";

    public EntityAIMoveWithFlying(EntityCreature entity, double speed) {
        theEntity = entity;
        movementSpeed = speed;
        func_75248_a(1);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
    public boolean func_75250_a() {
        EntityMoveHelper moveHelper = theEntity.func_70605_aq();
        EntityLivingBase target = theEntity.func_70638_az();
        // Without an attack target the task does not start, whatever the distance.
        if (target == null) { return false; }
        movePosX = target.field_70165_t;
        movePosY = target.field_70163_u;
        movePosZ = target.field_70161_v;

        // With no pending move target the task always starts and goes to the attack target.
        if (!moveHelper.func_75640_a()) {
            return true;
        } else {
            double dx = moveHelper.field_75646_b - theEntity.field_70165_t;
            double dy = moveHelper.field_75647_c - theEntity.field_70163_u;
            double dz = moveHelper.field_75644_d - theEntity.field_70161_v;
            // Squared distance to the move helper's target. The task starts when this is under 1
            // or beyond 3600, i.e. 60 blocks.
            double distanceSq = dx * dx + dy * dy + dz * dz;
            return distanceSq < 1.0D || distanceSq > 3600.0D;
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
    public boolean func_75253_b() {
        // Keeps running until the navigator reports that it is done.
        return !theEntity.func_70661_as().func_75500_f();
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void func_75249_e() {
        theEntity.func_70661_as().func_75492_a(movePosX, movePosY, movePosZ, movementSpeed);
    }
}
