/*
 * Draws one full-screen textured quad for the visor frame, tinted by the HUD opacity, then hands
 * every argument unchanged to the reference HUD, so the reference HUD is drawn over the frame.
 */
package cylatec.client.renderers.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.client.renderers.HUDExample;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The reference HUD under a visor frame of its own, drawn over the whole screen first: the second
 * game's combat frame here, the thermal and X-ray frames in the subclasses.
 */
@SideOnly(Side.CLIENT)
public class HUDCombatMP2 extends HUDExample
{
	/**
	 * Shared instance that uses the combat frame texture.
	 */
	public static HUDCombatMP2 instance = new HUDCombatMP2(new ResourceLocation("mc3", "textures/gui/visors/combat/visorhud_mp2.png"));

	public final ResourceLocation frame;

	/**
	 * The constructor is protected so that subclasses can pass their own frame and the shared
	 * instance stays the one used for this frame.
	 */
	protected HUDCombatMP2(ResourceLocation frame)
	{
		this.frame = frame;
	}

	@Override
	public void renderHUD(float w, float h, float opa, float partial, int tanks, int maxTanks, int globalMaxTanks, float energy, float hazard, int missiles, int maxMissiles, ResourceLocation visorBase, ResourceLocation visor, ResourceLocation beamBase, ResourceLocation beam, boolean enableRadar, int radarR, int radarD, int radarS)
	{
		// The alpha of the colour carries the HUD opacity into the frame quad.
		GL11.glColor4f(1F, 1F, 1F, opa);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(frame);
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		// The quad spans 0..w by 0..h at depth -300. The texture's top (v 0) is at screen y 0, the
		// top of the screen.
		t.func_78374_a(0D, h, -300D, 0D, 1D);
		t.func_78374_a(w, h, -300D, 1D, 1D);
		t.func_78374_a(w, 0D, -300D, 1D, 0D);
		t.func_78374_a(0D, 0D, -300D, 0D, 0D);
		t.func_78381_a();
		super.renderHUD(w, h, opa, partial, tanks, maxTanks, globalMaxTanks, energy, hazard, missiles, maxMissiles, visorBase, visor, beamBase, beam, enableRadar, radarR, radarD, radarS);
	}
}
