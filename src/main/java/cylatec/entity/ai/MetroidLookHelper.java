/*
 * Look helper that aims at a per-target offset point and turns the entity's own yaw rather than
 * only the head. An aim set through func_75651_a lasts for one update; afterwards the yaw eases
 * back toward the render yaw offset at up to 10 degrees per update.
 */
package cylatec.entity.ai;

import cylatec.api.util.APIUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.util.MathHelper;

public class MetroidLookHelper extends EntityLookHelper {
    public MetroidLookHelper(EntityLiving entity) {
        super(entity);
    }

    @Override
    public void func_75649_a() {
        if (field_75655_d) {
            // The flag is cleared on every update, so a caller must re-aim each tick to keep
            // tracking.
            field_75655_d = false;
            double dx = field_75656_e - field_75659_a.field_70165_t;
            double dy = field_75653_f - (field_75659_a.field_70163_u + field_75659_a.func_70047_e());
            double dz = field_75654_g - field_75659_a.field_70161_v;
            double horizontal = MathHelper.func_76133_a(dx * dx + dz * dz);
            // Yaw is measured from +Z: a target straight along +Z gives atan2 of 90 degrees, minus
            // 90, so yaw is 0. Pitch is negative when the target is above eye level.
            float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            float pitch = (float) -(Math.atan2(dy, horizontal) * 180.0D / Math.PI);
            field_75659_a.field_70125_A = func_75652_a(field_75659_a.field_70125_A, pitch, field_75658_c);
            field_75659_a.field_70177_z = func_75652_a(field_75659_a.field_70177_z, yaw, field_75657_b);
        } else {
            field_75659_a.field_70177_z = func_75652_a(field_75659_a.field_70177_z, field_75659_a.field_70761_aq, 10.0F);
        }

        MathHelper.func_76142_g(field_75659_a.field_70177_z - field_75659_a.field_70761_aq);
    }

    @Override
    public void func_75651_a(Entity entity, float yawSpeed, float pitchSpeed) {
        if (entity instanceof EntityLivingBase) {
            // Living targets are aimed at their position plus the offset from
            // APIUtils.getMetroidOffset. Other entities are aimed at the vertical middle of their
            // bounding box.
            final float[] offset = APIUtils.getMetroidOffset((EntityLivingBase) entity);
            field_75656_e = entity.field_70165_t + offset[0];
            field_75653_f = entity.field_70163_u + offset[1];
            field_75654_g = entity.field_70161_v + offset[2];
        } else {
            field_75656_e = entity.field_70165_t;
            field_75653_f = (entity.field_70121_D.field_72338_b + entity.field_70121_D.field_72337_e) / 2.0D;
            field_75654_g = entity.field_70161_v;
        }
        field_75657_b = yawSpeed;
        field_75658_c = pitchSpeed;
        field_75655_d = true;
    }
}
