/*
 * Draws the morph ball HUD from fractions of the screen width and height: energy digits, then a
 * bar and a row of tank pips, three bomb pips when bombs are owned, and a power bomb count. Flat
 * shapes are drawn first with texturing off, then text with texturing back on, and the colour is
 * reset to opaque white at the end.
 */
package cylatec.client.renderers.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.client.renderers.IHUD;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

/**
 * The morph ball HUD: energy number, bar and tanks at the top as in the reference HUD, three bomb
 * pips (lit while a bomb can be laid) and the power bomb count at the bottom right.
 */
@SideOnly(Side.CLIENT)
public class HUDMorphBall
{
	public static final HUDMorphBall INSTANCE = new HUDMorphBall();

	/**
	 * opa is 0 to 1 and fades every shape and every text line.
	 */
	public void renderHUD(float w, float h, float opa, float partial, int tanks, int maxTanks, int globalMaxTanks, float energy, float hazard, boolean hasBombs, boolean canBomb, int powerbombs, int maxPowerbombs)
	{
		FontRenderer font = Minecraft.func_71410_x().field_71466_p;
		// Opacity goes into the top byte of an ARGB colour, so 0.5 gives 127 << 24, which is added
		// to each text RGB.
		int alpha = (int)(opa * 255) << 24;
		String energyStr = IHUD.TWODIGITS.format(MathHelper.func_76128_c(energy));
		float ey = 0.16F * h;
		double x1 = 0.35D * w + font.func_78256_a(energyStr) + 3, x2 = 0.65D * w;
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		rect(x1, ey, x1 + (x2 - x1) * Math.max(0F, Math.min(100F, energy)) / 100D, ey + 3, 0.5F, 1F, 1F, opa);
		// Slot width comes from the larger tank maximum, so pips keep one size across suits; the
		// floor of 1 stops a division by zero.
		int slots = Math.max(1, Math.max(maxTanks, globalMaxTanks));
		// Each slot takes pip plus a 1 pixel gap; a 111 pixel span with 10 slots gives pips 10.1
		// wide.
		double pip = (x2 - x1 + 1) / slots - 1;
		for(int i = 0; i < maxTanks; i++)
			rect(x1 + i * (pip + 1), ey - 4, x1 + i * (pip + 1) + pip, ey - 1, i < tanks ? 0.5F : 0.25F, 1F, 1F, opa);
		if(hasBombs)
			for(int i = 0; i < 3; i++)
				rect(0.8D * w + i * 8, 0.85D * h, 0.8D * w + i * 8 + 5, 0.85D * h + 5, canBomb ? 1F : 0.3F, canBomb ? 0.8F : 0.3F, 0.2F, opa);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(1F, 1F, 1F, opa);
		font.func_78276_b(energyStr, (int)(0.35D * w), (int)(ey - 3), alpha + 0x3F7F7F);
		if(maxPowerbombs > 0)
			font.func_78276_b(powerbombs + "/" + maxPowerbombs, (int)(0.8D * w), (int)(0.85D * h) + 8, alpha + 0xFFBF00);
		// Later drawing would otherwise keep the faded tint.
		GL11.glColor4f(1F, 1F, 1F, 1F);
	}

	/**
	 * Draws one flat quad at depth -190; callers turn texturing off first.
	 */
	private static void rect(double x1, double y1, double x2, double y2, float r, float g, float b, float a)
	{
		GL11.glColor4f(r, g, b, a);
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		t.func_78377_a(x1, y2, -190D);
		t.func_78377_a(x2, y2, -190D);
		t.func_78377_a(x2, y1, -190D);
		t.func_78377_a(x1, y1, -190D);
		t.func_78381_a();
	}
}
