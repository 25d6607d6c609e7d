/*
 * Draws a bolt-shaped projectile as textured geometry aligned to the entity's heading. The render
 * method turns the matrix by the entity's interpolated yaw and pitch and shrinks the model. It
 * then emits the same vertex batch four times, turning a quarter about the X axis before each pass
 * so the copies surround the bolt's long axis. func_110775_a supplies a fixed texture location,
 * and the matrix push and pop keep every transform local to one call.
 */
package cylatec.client.renderers.entity.projectile;

import cylatec.api.client.renderers.entity.projectile.RenderBeamBase;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class RenderFocusBolt extends RenderBeamBase
{
    /**
     * One shared location in the mc3 texture domain, used for every bolt.
     */
    private static final ResourceLocation texture = new ResourceLocation("mc3", "textures/entities/entityfocusbolt.png");

    /**
     * Returns the same location whatever entity is passed in.
     */
    @Override protected ResourceLocation func_110775_a(Entity entity) {
        return texture;
    }

    @Override
    public void render(Entity entity, float partialTicks, float z) {
        func_110777_b(entity);

        GL11.glPushMatrix();

        // Yaw is blended linearly from its previous to its current value by partialTicks, then
        // offset by -90 degrees; for example previous 10, current 20 and partialTicks 0.5 give 15
        // - 90 = -75 degrees about Y.
        GL11.glRotatef(entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks - 90F, 0F, 1F, 0F);
        // Pitch is blended the same way and applied about Z after the yaw turn, so it tilts the
        // bolt within the already-yawed frame.
        GL11.glRotatef(entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks, 0F, 0F, 1F);

        Tessellator tessellator = Tessellator.field_78398_a;
        byte b0 = 0;
        float f2 = 0.0F;
        float f3 = 0.5F;
        // With b0 at 0 the v range runs from 0/32 to 5/32, that is 0 to 0.15625, the top 5 of 32
        // texture rows; each step of b0 would move the band down 10 rows. u spans 0 to 0.5, the
        // left half.
        float f4 = (0 + b0 * 10) / 32.0F;
        float f5 = (5 + b0 * 10) / 32.0F;
        // 0.05625 maps the model's ±128 by ±4 units to about ±7.2 by ±0.225 world units.
        float scale = 0.05625F;

        // glScalef shortens normals, and GL_RESCALE_NORMAL brings them back to unit length under a
        // uniform scale so lighting stays correct.
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);

        float damageTime = 0F;

        if(damageTime > 0.0F) {
            float f13 = -MathHelper.func_76126_a(damageTime * 3.0F) * damageTime;
            GL11.glRotatef(f13, 0.0F, 0.0F, 1.0F);
        }

        // This 45-degree turn about X offsets the passes, so with the quarter turns below the four
        // copies sit at 135, 225, 315 and 45 degrees.
        GL11.glRotatef(45.0F, 1.0F, 0.0F, 0.0F);
        GL11.glScalef(scale, scale, scale);
        // Applied after scaling, so the shift is -4 model units, about -0.225 world units along
        // the bolt axis.
        GL11.glTranslatef(-4.0F, 0.0F, 0.0F);

        // Rotations accumulate across passes, and four quarter turns total 360 degrees.
        for(int i = 0; i < 4; ++i) {
            GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
            GL11.glNormal3f(0.0F, 0.0F, scale);
            // Each pass opens a batch here and closes it with func_78381_a at the end of the loop;
            // each func_78374_a call in between gives a position x, y, z followed by texture
            // coordinates u, v.
            tessellator.func_78382_b();
            // Vertices use x of ±128 for the bolt's two ends, y of ±4 for its half-height and z of
            // -1, 0 or 1 for depth. u alternates between f2 and f3, and v between f4 and f5.
            tessellator.func_78374_a(-128.0D, 4.0D, 0.0D, f2, f4);
            tessellator.func_78374_a(-128.0D, 4.0D, 0.0D, f3, f4);
            tessellator.func_78374_a(-128.0D, 4.0D, 0.0D, f3, f5);
            tessellator.func_78374_a(-128.0D, 4.0D, 0.0D, f2, f5);
            tessellator.func_78374_a(-128.0D, -4.0D, 1.0D, f2, f4);
            tessellator.func_78374_a(-128.0D, 4.0D, 1.0D, f3, f4);
            tessellator.func_78374_a(-128.0D, 4.0D, 1.0D, f3, f5);
            tessellator.func_78374_a(128.0D, 4.0D, 1.0D, f2, f5);
            tessellator.func_78374_a(-128.0D, -4.0D, -1.0D, f2, f4);
            tessellator.func_78374_a(-128.0D, -4.0D, -1.0D, f3, f4);
            tessellator.func_78374_a(128.0D, 4.0D, -1.0D, f3, f5);
            tessellator.func_78374_a(128.0D, 4.0D, -1.0D, f2, f5);
            tessellator.func_78374_a(-128.0D, -4.0D, 0.0D, f2, f4);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f3, f4);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f3, f5);
            tessellator.func_78374_a(128.0D, 4.0D, 0.0D, f2, f5);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f2, f4);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f3, f4);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f3, f5);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f2, f5);
            tessellator.func_78374_a(-128.0D, 4.0D, 0.0D, f2, f4);
            tessellator.func_78374_a(-128.0D, 4.0D, 0.0D, f3, f4);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f3, f5);
            tessellator.func_78374_a(-128.0D, -4.0D, 0.0D, f2, f5);
            tessellator.func_78374_a(-128.0D, -4.0D, 0.0D, f2, f4);
            tessellator.func_78374_a(128.0D, 4.0D, 0.0D, f3, f4);
            tessellator.func_78374_a(-128.0D, 4.0D, 0.0D, f3, f5);
            tessellator.func_78374_a(-128.0D, -4.0D, 0.0D, f2, f5);
            tessellator.func_78374_a(128.0D, 4.0D, 0.0D, f2, f4);
            tessellator.func_78374_a(-128.0D, -4.0D, 0.0D, f3, f4);
            tessellator.func_78374_a(-128.0D, -4.0D, 0.0D, f3, f5);
            tessellator.func_78374_a(-128.0D, 4.0D, 0.0D, f2, f5);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f2, f4);
            tessellator.func_78374_a(-128.0D, -4.0D, 0.0D, f3, f4);
            tessellator.func_78374_a(-128.0D, 4.0D, 0.0D, f3, f5);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f2, f5);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f2, f4);
            tessellator.func_78374_a(128.0D, 4.0D, 0.0D, f3, f4);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f3, f5);
            tessellator.func_78374_a(-128.0D, -4.0D, 0.0D, f2, f5);
            tessellator.func_78374_a(128.0D, 4.0D, 0.0D, f2, f4);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f3, f4);
            tessellator.func_78374_a(-128.0D, -4.0D, 0.0D, f3, f5);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f2, f5);
            tessellator.func_78374_a(128.0D, 4.0D, 0.0D, f2, f4);
            tessellator.func_78374_a(-128.0D, -4.0D, 0.0D, f3, f4);
            tessellator.func_78374_a(128.0D, 4.0D, 0.0D, f3, f5);
            tessellator.func_78374_a(128.0D, 4.0D, 0.0D, f2, f5);
            tessellator.func_78374_a(128.0D, 4.0D, 0.0D, f2, f4);
            tessellator.func_78374_a(-128.0D, 4.0D, 0.0D, f3, f4);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f3, f5);
            tessellator.func_78374_a(-128.0D, 4.0D, 0.0D, f2, f5);
            tessellator.func_78374_a(-128.0D, 4.0D, 0.0D, f2, f4);
            tessellator.func_78374_a(128.0D, 4.0D, 0.0D, f3, f4);
            tessellator.func_78374_a(-128.0D, 4.0D, 0.0D, f3, f5);
            tessellator.func_78374_a(128.0D, -4.0D, 0.0D, f2, f5);
            tessellator.func_78381_a();
        }

        // Disabled before the pop, since glPopMatrix restores only the matrix and not enable
        // flags.
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);

        GL11.glPopMatrix();
    }
}
