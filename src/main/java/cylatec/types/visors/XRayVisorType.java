/*
 * Outlines, in the color a provider returns, each block inside a 20-block sphere around the
 * interpolated camera. Depth testing, face culling and texturing are off while drawing, so
 * outlines show through terrain as plain colored lines. Shader special mode 1 applies during the
 * pass and is reset to 0 afterwards when shaders are active.
 */
package cylatec.types.visors;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gallador.api.ShaderRegistry;

import java.util.Iterator;

import cylatec.api.block.xray.IXRayProvider;
import cylatec.api.block.xray.XRayProviders;
import cylatec.api.client.shaders.MainShader;
import cylatec.api.client.shaders.XRayVisorPost;
import cylatec.api.client.shaders.XRayVisorShader;
import cylatec.api.type.IVisorAttribute;
import cylatec.api.type.VisorType;
import cylatec.client.renderers.hud.HUDXRay;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

public class XRayVisorType extends VisorType {

	/**
	 * Server constructor: only the name and the XRAY attribute.
	 */
	@SideOnly(Side.SERVER)
	public XRayVisorType() {
		super("xray");
		setAttribute(IVisorAttribute.XRAY, true);
	}

	/**
	 * Client constructor: the boolean just selects this overload. It adds the overlay texture,
	 * shaders and HUD but no STATIC attribute.
	 */
	@SideOnly(Side.CLIENT)
	public XRayVisorType(boolean client) {
		super("xray", new ResourceLocation("mc3", "textures/gui/visors/xrayvisor.png"), new ResourceLocation("mc3", "xrayvisor"), XRayVisorShader.INSTANCE, XRayVisorPost.INSTANCE, HUDXRay.instance);
		setAttribute(IVisorAttribute.XRAY, true);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void onRenderWorld(RenderWorldLastEvent event, ItemStack visor) {
		Minecraft mc = Minecraft.func_71410_x();
		EntityLivingBase view = mc.field_71451_h;
		World theWorld = view.field_70170_p;

		double viewX = view.field_70169_q + (view.field_70165_t - view.field_70169_q) * event.partialTicks;
		double viewY = view.field_70167_r + (view.field_70163_u - view.field_70167_r) * event.partialTicks;
		double viewZ = view.field_70166_s + (view.field_70161_v - view.field_70166_s) * event.partialTicks;

		Tessellator t = Tessellator.field_78398_a;

		int radius = 20;

		if (ShaderRegistry.shadersActive)
			MainShader.INSTANCE.setSpecial(1);

		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_TEXTURE_2D);

		// Outline every block in range that a provider gives a color for
		for (int x = -radius; x <= radius; x++) {
			for (int y = -radius; y <= radius; y++) {
				for (int z = -radius; z <= radius; z++) {
					// Same sphere filter as the thermal pass: squared offset at most 400.
					if (x * x + y * y + z * z <= radius * radius) {
						int iX = MathHelper.func_76128_c(viewX) + x;
						int iY = MathHelper.func_76128_c(viewY) + y;
						int iZ = MathHelper.func_76128_c(viewZ) + z;

						Block block = theWorld.func_147439_a(iX, iY, iZ);
						int metadata = theWorld.func_72805_g(iX, iY, iZ);

						// Providers are checked from last to first. A color of 0 or more selects
						// the block, and the break stops at the first such provider; negative
						// values mean no outline.
						Iterator<IXRayProvider> providers = XRayProviders.XRayClient.descendingIterator();
						while (providers.hasNext()) {
							IXRayProvider xray = providers.next();
							int hexColor = xray.getColor(block, theWorld, iX, iY, iZ, metadata);
							if (hexColor >= 0) {
								// Outline boxes are built relative to the camera, since no matrix
								// translation is applied here.
								double blockX = iX - viewX;
								double blockY = iY - viewY;
								double blockZ = iZ - viewZ;
								RenderGlobal.func_147590_a(AxisAlignedBB.func_72330_a(blockX, blockY, blockZ, blockX + 1.0, blockY + 1.0, blockZ + 1.0), hexColor);
								break;
							}
						}
					}
				}
			}
		}

		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_TEXTURE_2D);

		if (ShaderRegistry.shadersActive)
			MainShader.INSTANCE.setSpecial(0);
	}

}
