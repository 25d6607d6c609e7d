/*
 * Draws a client-side HUD overlay from values the caller passes in. It draws, in order, a
 * full-screen frame, a hazard meter, an energy bar with tank cells or a tank count, a missile
 * meter, visor and beam icons, and a centered reticule. Every position is a fraction of the screen
 * size w by h, and opa is applied as alpha to most layers. Textured frame and meters sit at depth
 * -290, and the bars and icons at -190. GL color and texture state change along the way, and the
 * color is reset to opaque white at the end.
 */
package cylatec.api.client.renderers;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class HUDExample implements IHUD {

    /**
     * Single shared instance; the class has no fields beyond constants, so calls don't affect one
     * another.
     */
    public static HUDExample instance = new HUDExample();

    /**
     * Namespace for every texture location below.
     */
    public static final String MOD_ID = "mc3";


    public static final ResourceLocation visortexture = new ResourceLocation(MOD_ID, "textures/gui/visors/combat/visorhud.png");

    public static final ResourceLocation hazardmetertexture = new ResourceLocation(MOD_ID, "textures/gui/visors/combat/hazardmeter.png");
    public static final ResourceLocation hazardtexture = new ResourceLocation(MOD_ID, "textures/gui/visors/combat/hazard.png");
    public static final ResourceLocation missiletexture = new ResourceLocation(MOD_ID, "textures/gui/visors/combat/missile.png");
    public static final ResourceLocation dottexture = new ResourceLocation(MOD_ID, "textures/gui/dot.png");
    public static final ResourceLocation radartexture = new ResourceLocation(MOD_ID, "textures/gui/radar.png");

    public static final ResourceLocation normalreticule = new ResourceLocation(MOD_ID, "textures/gui/visors/normalreticule.png");


    @Override
    public void renderHUD(float w, float h, float opa, float partial,
                          int tanks, int maxTanks, int globalMaxTanks, float energy,
                          float hazard,
                          int missiles, int maxMissiles,
                          ResourceLocation visorBase, ResourceLocation visor, ResourceLocation beamBase, @Nullable ResourceLocation beam,
                          boolean enableRadar, int radarR, int radarD, int radarS) {

        Minecraft mc = Minecraft.func_71410_x();
        Tessellator tessellator = Tessellator.field_78398_a;
        FontRenderer font = mc.field_71466_p;

        //<editor-fold desc="HUD">
        GL11.glColor4f(1, 1, 1, opa);
        mc.field_71446_o.func_110577_a(visortexture);
        tessellator.func_78382_b();
        // A full-screen quad with texture coordinates spanning the whole image. Like every quad
        // here, its corners go bottom-left, bottom-right, top-right, top-left.
        tessellator.func_78374_a(0.0, h, -290, 0.0, 1.0);
        tessellator.func_78374_a(w, h, -290, 1.0, 1.0);
        tessellator.func_78374_a(w, 0.0, -290, 1.0, 0.0);
        tessellator.func_78374_a(0.0, 0.0, -290, 0.0, 0.0);
        tessellator.func_78381_a();

        if (hazard > 0) {
            // hazard is treated as 0..1: 0 puts the meter top at 0.603 of the height, 1 puts it at
            // 0.304, and 0.5 puts it at 0.4535.
            double hy = 0.603 - 0.299 * hazard;
            mc.field_71446_o.func_110577_a(hazardmetertexture);
            tessellator.func_78382_b();

            tessellator.func_78374_a(0.105 * w, 0.603 * h, -290, 0.0, 1.0);
            tessellator.func_78374_a(0.113 * w, 0.603 * h, -290, 1.0, 1.0);
            // The top texture coordinate 1 - hazard crops the meter image to the filled share
            // instead of stretching it.
            tessellator.func_78374_a(0.113 * w, hy * h, -290, 1.0, 1 - hazard);
            tessellator.func_78374_a(0.105 * w, hy * h, -290, 0.0, 1 - hazard);

            tessellator.func_78381_a();

            mc.field_71446_o.func_110577_a(hazardtexture);
            tessellator.func_78382_b();

            // The hazard icon is centered on the meter top, extending 0.028 of the height above
            // and below.
            tessellator.func_78374_a(0.118 * w, (hy + 0.028) * h, -290, 0.0, 1.0);
            tessellator.func_78374_a(0.146 * w, (hy + 0.028) * h, -290, 1.0, 1.0);
            tessellator.func_78374_a(0.146 * w, (hy - 0.028) * h, -290, 1.0, 0.0);
            tessellator.func_78374_a(0.118 * w, (hy - 0.028) * h, -290, 0.0, 0.0);

            tessellator.func_78381_a();

            if (hazard >= 0.8f) {
                String warning = " " + I18n.func_135052_a("hud.mc3.warning");
                // The color packs opa into the alpha byte above RGB FFBF00, so opa 1 gives
                // 0xFFFFBF00.
                font.func_78276_b(warning, (int) (0.146 * w), (int) (hy * h) - 3, ((int) (opa * 255) << 24) + 0xFFBF00);
            }
        }

        float ey = 0.16f * h;

        String energyStr = TWODIGITS.format(MathHelper.func_76128_c(energy));
        // The bar starts 3 pixels right of the energy text and ends at 0.65 of the width, and
        // energy is read as 0..100. With w 400 and text 12 wide, x1 is 155, and energy 50 gives x2
        // 207.5.
        double x1 = 0.35 * w + font.func_78256_a(energyStr) + 3;
        double x2 = x1 + (0.65 * w - x1) * energy / 100;

        // Texturing is turned off so the bars draw as flat colored quads.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4d(0.5, 1, 1, opa);
        tessellator.func_78382_b();
        tessellator.func_78377_a(x1, ey + 3, -190);
        tessellator.func_78377_a(x2, ey + 3, -190);
        tessellator.func_78377_a(x2, ey, -190);
        tessellator.func_78377_a(x1, ey, -190);
        tessellator.func_78381_a();

        // In one batch, the darker color covers the empty remainder of the bar and a 1-pixel tick
        // just left of the bar.
        GL11.glColor4d(0.25, 0.5, 0.5, opa);
        tessellator.func_78382_b();
        tessellator.func_78377_a(x2, ey + 3, -190);
        tessellator.func_78377_a(0.65 * w, ey + 3, -190);
        tessellator.func_78377_a(0.65 * w, ey, -190);
        tessellator.func_78377_a(x2, ey, -190);

        tessellator.func_78377_a(x1 - 2, ey + 3, -190);
        tessellator.func_78377_a(x1 - 1, ey + 3, -190);
        tessellator.func_78377_a(x1 - 1, ey - 4, -190);
        tessellator.func_78377_a(x1 - 2, ey - 4, -190);
        tessellator.func_78381_a();
        GL11.glColor4f(1, 1, 1, opa);
        GL11.glEnable(GL11.GL_TEXTURE_2D);

        font.func_78276_b(energyStr, (int) (0.35 * w), (int) (ey - 3), (int) (opa * 255) * 0x01000000 + 0x3F7F7F);
        // Cells are drawn only when the larger of maxTanks and globalMaxTanks is 20 or less;
        // otherwise a text count is shown instead.
        if (Math.max(maxTanks, globalMaxTanks) <= 20) {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glColor4d(0.5, 1, 1, opa);
            tessellator.func_78382_b();
            // The span from x1 to 0.65 of the width is split among max(globalMaxTanks, maxTanks)
            // cells, each followed by a 1-pixel gap. With x1 155, w 400 and 10 cells, each cell is
            // 9.6 wide on a 10.6 step.
            double w2 = ((0.65 * w - x1 + 1) / Math.max(globalMaxTanks, maxTanks)) - 1;
            double x = x1;
            for (int i = 0; i < tanks; i++) {
                tessellator.func_78377_a(x, ey-1, -190);
                tessellator.func_78377_a(x+w2, ey-1, -190);
                tessellator.func_78377_a(x+w2, ey-4, -190);
                tessellator.func_78377_a(x, ey-4, -190);
                x += w2 + 1;
            }
            tessellator.func_78381_a();

            GL11.glColor4d(0.25, 0.5, 0.5, opa);
            tessellator.func_78382_b();
            // x carries on from the filled loop, so empty cells follow the filled ones. Slots
            // beyond maxTanks up to globalMaxTanks stay blank, so while globalMaxTanks is the
            // larger, cell width doesn't change with maxTanks.
            for (int i = tanks; i < maxTanks; i++) {
                tessellator.func_78377_a(x, ey-1, -190);
                tessellator.func_78377_a(x+w2, ey-1, -190);
                tessellator.func_78377_a(x+w2, ey-4, -190);
                tessellator.func_78377_a(x, ey-4, -190);
                x += w2 + 1;
            }
            tessellator.func_78381_a();
            GL11.glColor4f(1, 1, 1, opa);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        } else {
            tessellator.func_78382_b();
            String label = Integer.toString(tanks) + "/" + Integer.toString(maxTanks);
            // The count, for example "3/14", is centered on the screen's middle, 9 pixels above
            // the bar line.
            font.func_78276_b(label, (int) (0.5 * w - font.func_78256_a(label) / 2), (int) (ey - 9), (int) (opa * 255) * 0x01000000 + 0x3F7F7F);
            tessellator.func_78381_a();
        }

        // The guard keeps the division below from running with a zero maximum. amnt maps to the
        // same 0.603..0.304 height range as the hazard meter, here placed on the right side.
        if (maxMissiles > 0) {
            float amnt = missiles / (float) maxMissiles;
            double hy = 0.603 - 0.299 * amnt;

            GL11.glColor4d(1, 1, 1, opa);

            mc.field_71446_o.func_110577_a(missiletexture);
            tessellator.func_78382_b();
            tessellator.func_78374_a(0.854 * w, (hy + 0.028) * h, -290, 0.0, 1.0);
            tessellator.func_78374_a(0.882 * w, (hy + 0.028) * h, -290, 1.0, 1.0);
            tessellator.func_78374_a(0.882 * w, (hy - 0.028) * h, -290, 1.0, 0.0);
            tessellator.func_78374_a(0.854 * w, (hy - 0.028) * h, -290, 0.0, 0.0);
            tessellator.func_78381_a();

            // The label is drawn right-aligned so that it ends where the missile icon begins.
            String label = THREEDIGITS.format(missiles) + "/" + THREEDIGITS.format(maxMissiles) + " ";
            int w2 = font.func_78256_a(label);
            font.func_78276_b(label, (int) (0.854 * w) - w2, (int) (hy * h) - 3, ((int) (opa * 255) << 24) + 0x7FFFFF);
            if (missiles > 0) {
                mc.field_71446_o.func_110577_a(hazardmetertexture);
                tessellator.func_78382_b();

                // Texture coordinates are flipped horizontally compared with the hazard meter,
                // mirroring the shared meter image. The meter is only drawn when at least one
                // missile remains.
                tessellator.func_78374_a(0.887 * w, 0.603 * h, -290, 1.0, 1.0);
                tessellator.func_78374_a(0.895 * w, 0.603 * h, -290, 0.0, 1.0);
                tessellator.func_78374_a(0.895 * w, hy * h, -290, 0.0, 1 - amnt);
                tessellator.func_78374_a(0.887 * w, hy * h, -290, 1.0, 1 - amnt);

                tessellator.func_78381_a();
            }
        }
        //</editor-fold>

        //<editor-fold desc="Visor">
        GL11.glColor4f(1, 1, 1, opa);
        mc.field_71446_o.func_110577_a(visorBase);
        tessellator.func_78382_b();
        tessellator.func_78374_a(0.103 * w, 0.888 * h, -190, 0.0, 1.0);
        tessellator.func_78374_a(0.185 * w, 0.888 * h, -190, 1.0, 1.0);
        tessellator.func_78374_a(0.185 * w, 0.767 * h, -190, 1.0, 0.0);
        tessellator.func_78374_a(0.103 * w, 0.767 * h, -190, 0.0, 0.0);
        tessellator.func_78381_a();

        // The visor icon draws at full alpha rather than opa. Its corners form a parallelogram
        // whose right edge sits higher than its left.
        GL11.glColor4d(1, 1, 1, 1);

        mc.field_71446_o.func_110577_a(visor);
        tessellator.func_78382_b();
        tessellator.func_78374_a(0.117 * w, 0.879 * h, -190, 0.0, 1.0);
        tessellator.func_78374_a(0.177 * w, 0.861 * h, -190, 1.0, 1.0);
        tessellator.func_78374_a(0.177 * w, 0.787 * h, -190, 1.0, 0.0);
        tessellator.func_78374_a(0.117 * w, 0.805 * h, -190, 0.0, 0.0);
        tessellator.func_78381_a();

        GL11.glColor4f(1, 1, 1, opa);
        mc.field_71446_o.func_110577_a(beamBase);
        tessellator.func_78382_b();
        tessellator.func_78374_a(0.815 * w, 0.888 * h, -190, 0.0, 1.0);
        tessellator.func_78374_a(0.897 * w, 0.888 * h, -190, 1.0, 1.0);
        tessellator.func_78374_a(0.897 * w, 0.767 * h, -190, 1.0, 0.0);
        tessellator.func_78374_a(0.815 * w, 0.767 * h, -190, 0.0, 0.0);
        tessellator.func_78381_a();

        if (beam != null) {
            GL11.glColor4f(1, 1, 1, 1);
            mc.field_71446_o.func_110577_a(beam);
            tessellator.func_78382_b();
            // The beam icon mirrors the visor icon's shape and flips its texture horizontally.
            tessellator.func_78374_a(0.823 * w, 0.861 * h, -190, 1.0, 1.0);
            tessellator.func_78374_a(0.883 * w, 0.879 * h, -190, 0.0, 1.0);
            tessellator.func_78374_a(0.883 * w, 0.805 * h, -190, 0.0, 0.0);
            tessellator.func_78374_a(0.823 * w, 0.787 * h, -190, 1.0, 0.0);
            tessellator.func_78381_a();
            // Restores opa so the reticule below draws at the same alpha whether or not a beam
            // icon was drawn.
            GL11.glColor4d(1, 1, 1, opa);
        }
        //</editor-fold>

        //<editor-fold desc="Reticule">
        mc.field_71446_o.func_110577_a(normalreticule);

        // The reticule is a centered square a fifth of the smaller screen side. With w 400 and h
        // 300 it is 60 wide, spanning x 170 to 230 and y 120 to 180.
        float size = Math.min(w, h) * 0.2f;

        tessellator.func_78382_b();
        tessellator.func_78374_a((w - size) / 2, (h + size) / 2, -190, 0.0, 1.0);
        tessellator.func_78374_a((w + size) / 2, (h + size) / 2, -190, 1.0, 1.0);
        tessellator.func_78374_a((w + size) / 2, (h - size) / 2, -190, 1.0, 0.0);
        tessellator.func_78374_a((w - size) / 2, (h - size) / 2, -190, 0.0, 0.0);
        tessellator.func_78381_a();
        //</editor-fold>

        GL11.glColor4f(1, 1, 1, 1);
    }
}
