/*
 * Draws a large, expanding white shell with bluish rays for a Theronian bomb entity from its first
 * tick. func_76986_a follows the same save, draw and reset pattern as the power bomb renderer but
 * draws the rays twice, once before the shell's inner faces and once before its outer faces. Both
 * renderRays calls read from one Random that is reseeded from the persistent ID each frame. As a
 * result the two ray sets differ from each other but repeat exactly on every frame.
 */
package cylatec.client.renderers.entity.projectile.bomb;

import java.util.Random;

import cylatec.client.ClientProxy;
import cylatec.entity.projectile.bomb.EntityTheronianBomb;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderTheronianBomb extends Render {

    /**
     * Returns null; drawing is done with texturing disabled.
     */
    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return null;
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float renderTick) {
        // Skips other entity types, and waits until the shared sphere model exists.
        if(!(entity instanceof EntityTheronianBomb)) return;
        if(ClientProxy.sphere == null) return;
        EntityTheronianBomb bomb = (EntityTheronianBomb) entity;

        // Any tick count of 0 or more passes, so the shell appears as soon as the entity exists.
        if(bomb.field_70173_aa < 0) return;

        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glDepthMask(true);
        GL11.glPushMatrix();
        // Saved so the alpha test can be put back after GL_ALWAYS is forced.
        int alphaFunc = GL11.glGetInteger(GL11.GL_ALPHA_TEST_FUNC);
        float alphaRef = GL11.glGetFloat(GL11.GL_ALPHA_TEST_REF);
        GL11.glAlphaFunc(GL11.GL_ALWAYS, 1.0F);
        Minecraft.func_71410_x().field_71460_t.func_78483_a(0.0);
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GL11.glTranslatef((float) x, (float) y, (float) z);

        // rad rises by 1/100 per tick from tick 0 and reaches 1 at tick 100; tick 25 gives 0.25.
        double rad = ((bomb.field_70173_aa + renderTick) - 0.0F) / 100.0D;
        // Scale is 150 times rad across and 100 times rad tall; rad 0.25 gives 37.5 by 25 by 37.5.
        double hrad = 150.0D * rad;
        double vrad = (100.0D * rad);
        GL11.glScaled(hrad, vrad, hrad);
        // Opacity is 0.5 × (1 - rad³): 0.5 at first, about 0.492 at rad 0.25 and 0 at rad 1.
        float alpha = 0.5F * (1.0F - (float) (rad * rad * rad));
        // Reseeded every frame from the persistent ID, so the random ray layout does not flicker.
        Random rand = new Random((bomb.getPersistentID()).hashCode());
        // The first ray set uses 128 floats from rand, so the second call below draws a different
        // set.
        renderRays(rand, rad);
        GL11.glColor4d(1.0D, 1.0D, 1.0D, alpha);
        // Inner faces are drawn first with front faces culled, then the outer faces with back
        // faces culled, which keeps the translucent layers in back-to-front order.
        GL11.glCullFace(GL11.GL_FRONT);
        ClientProxy.sphere.renderAll();
        GL11.glCullFace(GL11.GL_BACK);
        renderRays(rand, rad);
        // Color is reset because renderRays leaves the rim color current.
        GL11.glColor4d(1.0D, 1.0D, 1.0D, alpha);
        ClientProxy.sphere.renderAll();
        Minecraft.func_71410_x().field_71460_t.func_78463_b(0.0);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glAlphaFunc(alphaFunc, alphaRef);
        GL11.glPopMatrix();
        GL11.glDepthMask(true);
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * Draws 16 bluish pyramid rays from the origin, each fading from a white center to a
     * transparent tip, with additive blending and no depth writes. It ends by turning depth writes
     * and the alpha test back on and returning to ordinary alpha blending.
     */
    public void renderRays(Random random, double rad)
    {
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE); // (770, 1)
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glDepthMask(false);

        float growth = 0;
        float clmp = 0;
        // growth ramps from 0 to 1 as rad goes from 0.8 to 1.0, lengthening and widening rays.
        if(rad > 0.8F) growth = ((float) (rad) - 0.8f) / 0.2f;
        // Rotations accumulate from ray to ray inside this one push and pop.
        GL11.glPushMatrix();
        for (int i = 0; i < 16; ++i)
        {
            clmp = 1;

            GL11.glRotatef(random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(random.nextFloat() * 360.0F, 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
            // The final turn adds rad times 90 degrees, three times the power bomb's rate per unit
            // of rad; rad 0.25 adds 22.5 degrees.
            GL11.glRotatef(random.nextFloat() * 360.0F + (float) rad * 90F, 0.0F, 0.0F, 1.0F);
            GL11.glBegin(GL11.GL_TRIANGLE_FAN);
            float rayLength = random.nextFloat() * 20.0F + 5.0F + growth * 10;
            float rayWidth = random.nextFloat() * 2.0F + 1.0F + growth * 2;
            // Center alpha 1 - rad makes the rays vanish by rad 1.
            GL11.glColor4f(1.0F * clmp, 1.0F * clmp, 1.0F * clmp, 1.0F - (float) rad);
            GL11.glVertex3f(0.0F, 0.0F, 0.0F);
            // Rim color 0.75, 1, 1 with alpha 0 tints the tips cyan as they fade.
            GL11.glColor4f(0.75F * clmp, 1.0F * clmp, 1.0F * clmp, 0.0F);
            // Sets (rayWidth, rayLength) to length 5, so ray tips land at 5 units before the
            // caller's scale.
            float norm = 5.0F / MathHelper.func_76129_c(rayWidth * rayWidth + rayLength * rayLength);
            rayWidth *= norm;
            rayLength *= norm;
            // Rim points lie 120 degrees apart at radius rayWidth in the plane y = rayLength; the
            // fourth vertex repeats the first to close the pyramid's sides.
            GL11.glVertex3f(-0.866F * rayWidth, rayLength, -0.5F * rayWidth);
            GL11.glVertex3f(0.866F * rayWidth, rayLength, -0.5F * rayWidth);
            GL11.glVertex3f(0.0F, rayLength, rayWidth);
            GL11.glVertex3f(-0.866F * rayWidth, rayLength, -0.5F * rayWidth);
            GL11.glEnd();
        }
        GL11.glPopMatrix();
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        // Unlike the caller's separate blend setup, glBlendFunc applies one factor pair to both
        // color and alpha.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA); // (770, 771)
    }
}
