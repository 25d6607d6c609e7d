/*
 * Draws an expanding translucent shell with light rays for a power bomb entity, starting 30 ticks
 * into its life. func_76986_a saves and overrides alpha, blend, depth, shading and texture state
 * and scales a shared sphere model from ClientProxy by elapsed time. It draws the sphere's inner
 * faces, then rays from renderRays, then its outer faces, and finally resets state. The ray
 * generator is reseeded from the bomb's persistent ID on each call, so the ray pattern stays fixed
 * between frames and changes only through the time-driven terms.
 */
package cylatec.client.renderers.entity.projectile.bomb;

import java.util.Random;

import cylatec.client.ClientProxy;
import cylatec.entity.projectile.bomb.EntityPowerBomb;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderPowerBomb extends Render {

    /**
     * Returns null; the shell is drawn with texturing disabled.
     */
    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return null;
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float renderTick) {
        // Skips anything that is not a power bomb, and waits until the shared sphere model exists.
        if(!(entity instanceof EntityPowerBomb)) return;
        if(ClientProxy.sphere == null) return;
        EntityPowerBomb bomb = (EntityPowerBomb) entity;
        // Nothing is drawn for the first 30 ticks; rad below is 0 when drawing begins.
        if(bomb.field_70173_aa < 30) return;
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glDepthMask(true);
        GL11.glPushMatrix();
        // The current alpha test function and reference are read here so they can be put back
        // after glAlphaFunc(GL_ALWAYS) lets every fragment pass.
        int alphaFunc = GL11.glGetInteger(GL11.GL_ALPHA_TEST_FUNC);
        float alphaRef = GL11.glGetFloat(GL11.GL_ALPHA_TEST_REF);
        GL11.glAlphaFunc(GL11.GL_ALWAYS, 1.0F);
        Minecraft.func_71410_x().field_71460_t.func_78483_a(0.0);
        GL11.glEnable(GL11.GL_BLEND);
        // Ordinary alpha blending for color (source alpha, one minus source alpha), while ONE and
        // ZERO keep the incoming alpha as is.
        OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GL11.glTranslatef((float) x, (float) y, (float) z);

        // rad grows by 1/50 per tick from tick 30 and reaches 1 at tick 80; tick 55 with
        // renderTick 0 gives 0.5.
        double rad = ((bomb.field_70173_aa + renderTick) - 30.0F) / 50.0D;
        // The shell is flattened to 9 times rad across and 6 times rad tall, so rad 0.5 gives 4.5
        // by 3 by 4.5.
        double hrad = 9.0D * rad;
        double vrad = 6.0D * rad;
        GL11.glScaled(hrad, vrad, hrad);
        // Opacity falls with the cube of rad: 0.5 at rad 0, 0.4375 at rad 0.5 and 0 at rad 1.
        float alpha = 0.5F * (1.0F - (float) (rad * rad * rad));
        // Same seed on every frame, so renderRays picks the same random angles and sizes each
        // time.
        Random rand = new Random((bomb.getPersistentID()).hashCode());
        GL11.glColor4d(1.0D, 1.0D, 0.5D, alpha);
        // With front faces culled only the far side of the shell is drawn; the rays come next and
        // then the near side, so the translucent layers blend back to front.
        GL11.glCullFace(GL11.GL_FRONT);
        ClientProxy.sphere.renderAll();
        GL11.glCullFace(GL11.GL_BACK);
        renderRays(rand, rad);
        // Color is set again because renderRays leaves its last per-vertex color current.
        GL11.glColor4d(1.0D, 1.0D, 0.5D, alpha);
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
     * Draws 16 pyramid-shaped rays from the origin that fade from a white center to transparent
     * tips. It uses additive blending and no depth writes while drawing, then turns depth writes
     * and the alpha test back on and sets the caller's blend function again. Each ray consumes
     * eight floats from random, so the caller must seed it the same way every frame to keep the
     * rays still.
     */
    public void renderRays(Random random, double rad)
    {
        // Additive blending, so each ray brightens whatever lies behind it in proportion to its
        // alpha.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE); // (770, 1)
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        // Rays write no depth, so they do not hide one another or the outer shell drawn after
        // them.
        GL11.glDepthMask(false);
        Tessellator tessellator = Tessellator.field_78398_a;
        float growth = 0;
        float clmp = 0;
        // growth ramps from 0 to 1 as rad goes from 0.8 to 1.0 (0.9 gives 0.5), lengthening and
        // widening rays late in the blast.
        if(rad > 0.8F) growth = ((float) (rad) - 0.8f) / 0.2f;
        // Rotations are not reset between rays, so each ray's orientation builds on the previous
        // one; this one push and pop wraps all 16.
        GL11.glPushMatrix();
        for (int i = 0; i < 16; ++i)
        {
            clmp = 1;

            GL11.glRotatef(random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(random.nextFloat() * 360.0F, 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
            // The last turn adds rad times 30 degrees, so the ray set turns as the blast grows;
            // rad 0.5 adds 15 degrees.
            GL11.glRotatef(random.nextFloat() * 360.0F + (float) rad * 30F, 0.0F, 0.0F, 1.0F);
            GL11.glBegin(GL11.GL_TRIANGLE_FAN);
            // Length is 5 to 25 plus up to 10 from growth, and width is 1 to 3 plus up to 2; only
            // their ratio matters after normalizing.
            float rayLength = random.nextFloat() * 20.0F + 5.0F + growth * 10;
            float rayWidth = random.nextFloat() * 2.0F + 1.0F + growth * 2;
            // The fan center is white with alpha 1 - rad, so the rays fade out as rad approaches
            // 1.
            GL11.glColor4f(1.0F * clmp, 1.0F * clmp, 1.0F * clmp, 1.0F - (float) rad);
            GL11.glVertex3f(0.0F, 0.0F, 0.0F);
            // Rim vertices are yellowish and fully transparent, so each ray fades toward its tip.
            GL11.glColor4f(1.0F * clmp, 1.0F * clmp, 0.5F * clmp, 0.0F);
            // Scales (rayWidth, rayLength) to unit length, so ray tips land on the unit sphere that
            // the caller's scale stretches.
            float norm = 1.0F / MathHelper.func_76129_c(rayWidth * rayWidth + rayLength * rayLength);
            // Example: length 15 and width 2 give norm 1/sqrt(229), about 0.0661, so width becomes
            // about 0.132 and length about 0.991.
            rayWidth *= norm;
            rayLength *= norm;
            // Three rim points 120 degrees apart on a circle of radius rayWidth in the plane y =
            // rayLength; repeating the first one closes the fan into three side faces.
            GL11.glVertex3f(-0.866F * rayWidth, rayLength, -0.5F * rayWidth);
            GL11.glVertex3f(0.866F * rayWidth, rayLength, -0.5F * rayWidth);
            GL11.glVertex3f(0.0F, rayLength, rayWidth);
            GL11.glVertex3f(-0.866F * rayWidth, rayLength, -0.5F * rayWidth);
            GL11.glEnd();
        }
        GL11.glPopMatrix();
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        // Sets the same separate blend function that func_76986_a set before calling.
        OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
    }
}
