/*
 * Draws the thermal visor's world view for one frame. Inside a sphere of blocks around the camera,
 * each block gets a temperature from the client thermal providers, and the first positive reading
 * renders the block through the thermal shader and can raise the shared surroundings temperature.
 * Door blocks use the door renderer instead. If a grapple lock is active and the setting checked
 * is 0, the local player model is also drawn with the grapple part attached. Only when shaders and
 * framebuffers are both active do those two passes run, while the nearby-entity pass runs in every
 * case. Depth testing is off throughout and the shader's special mode is reset to 0 at the end.
 */
package cylatec.types.visors;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gallador.api.GLSLHelper;
import gallador.api.ShaderRegistry;

import java.util.Iterator;
import java.util.List;

import cylatec.CommonProxy;
import cylatec.MC3DataPlayer;
import cylatec.api.block.thermal.IThermalProvider;
import cylatec.api.block.thermal.ThermalProviders;
import cylatec.api.client.shaders.MainShader;
import cylatec.api.client.shaders.ThermalVisorPost;
import cylatec.api.client.shaders.ThermalVisorShader;
import cylatec.api.data.LockData;
import cylatec.api.data.LockType;
import cylatec.api.type.IVisorAttribute;
import cylatec.api.type.VisorType;
import cylatec.client.ClientProxy;
import cylatec.client.MetroidClientEventHandler;
import cylatec.client.models.ModelRendererTexture;
import cylatec.client.renderers.MobThermals;
import cylatec.client.renderers.hud.HUDThermal;
import cylatec.client.renderers.tileentity.TileEntityDoorRenderer;
import cylatec.client.renderers.tileentity.TileEntityImitationRenderer;
import cylatec.compat.gallador.GallaDorCompat;
import cylatec.init.MC3Blocks;
import cylatec.items.IGrapple;
import cylatec.utils.Util;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.culling.Frustrum;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ThermalVisorType extends VisorType {

	/**
	 * Server constructor: registers only the name and the THERMAL attribute, with no textures,
	 * shaders or HUD.
	 */
	@SideOnly(Side.SERVER)
	public ThermalVisorType() {
		super("thermal");
		setAttribute(IVisorAttribute.THERMAL, true);
	}

	/**
	 * Client constructor: the boolean only selects this overload and is never read. It also
	 * supplies the overlay texture, shader, post shader and HUD, and adds the STATIC attribute.
	 */
	@SideOnly(Side.CLIENT)
	public ThermalVisorType(boolean client) {
		super("thermal", new ResourceLocation("mc3", "textures/gui/visors/thermalvisor.png"), new ResourceLocation("mc3", "thermalvisor"), ThermalVisorShader.INSTANCE, ThermalVisorPost.INSTANCE, HUDThermal.instance);
		setAttribute(IVisorAttribute.THERMAL, true);
		setAttribute(IVisorAttribute.STATIC, true);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void onRenderWorld(RenderWorldLastEvent event, ItemStack visor) {
		Minecraft mc = Minecraft.func_71410_x();
		EntityLivingBase view = mc.field_71451_h;
		World theWorld = view.field_70170_p;
		
		// Camera position interpolated between previous and current tick by partialTicks, so the
		// drawn frame matches the smoothed view.
		double viewX = view.field_70169_q + (view.field_70165_t - view.field_70169_q) * event.partialTicks;
		double viewY = view.field_70167_r + (view.field_70163_u - view.field_70167_r) * event.partialTicks;
		double viewZ = view.field_70166_s + (view.field_70161_v - view.field_70166_s) * event.partialTicks;
		
		Tessellator t = Tessellator.field_78398_a;
		
		int radius = 20;
		
		// Depth testing stays off until the end of the method, so blocks and entities show through
		// walls; it is re-enabled only after the entity pass.
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		
		if (ShaderRegistry.shadersActive && GLSLHelper.framebuffersEnabled()) {
			GL11.glEnable(GL11.GL_BLEND);
			// Additive blending (ONE, ONE) lets overlapping hot blocks brighten each other. It is
			// restored to normal alpha blending once this branch ends.
			GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
			GL11.glPushMatrix();
			// Block positions below are absolute world coordinates, so the matrix is shifted by
			// minus the camera position; the matching pop comes after the grapple pass.
			GL11.glTranslated(-viewX, -viewY, -viewZ);

			// Special mode 2 is used for the block pass; the entity pass later switches to 1.
			MainShader.INSTANCE.setSpecial(2);
			
			for (int x = -radius; x <= radius; x++)
				for (int y = -radius; y <= radius; y++)
					for (int z = -radius; z <= radius; z++) {
						// Keeps only offsets inside the sphere: of the 41×41×41 cube, e.g.
						// (20,0,0) passes with 400 ≤ 400, while (15,15,0) fails with 450 > 400.
						if (x * x + y * y + z * z <= radius * radius) {
							int iX = MathHelper.func_76128_c(viewX) + x;
							int iY = MathHelper.func_76128_c(viewY) + y;
							int iZ = MathHelper.func_76128_c(viewZ) + z;
							
							Block block = theWorld.func_147439_a(iX, iY, iZ);
							int metadata = theWorld.func_72805_g(iX, iY, iZ);
							TileEntity tile = theWorld.func_147438_o(iX, iY, iZ);

							if (block != MC3Blocks.door) {
								// Providers are walked from last to first, and the first one
								// returning a positive temperature wins because of the break
								// below.
								Iterator<IThermalProvider> providers = ThermalProviders.ThermalClient.descendingIterator();
								mc.field_71446_o.func_110577_a(TextureMap.field_110575_b);
								while (providers.hasNext()) {
									IThermalProvider thermal = providers.next();
									float temperature = thermal.getTemp(block, theWorld, iX, iY, iZ, metadata);
									if (temperature > 0F) {
										// Opens a tessellator batch that is drawn just before the
										// break, so each rendered block gets its own batch.
										t.func_78382_b();
										
										// Set shader uniform
										ThermalVisorShader.INSTANCE.setTemperature(temperature);

										// Set detection temperature
										if (temperature > 0.5) {
											temperature -= 0.5F;
											// Detection value = (temperature − 0.5) × (3 −
											// distance from the eye to the nearest point of the
											// block). For temperature 2.0 at squared distance 4
											// this gives 1.5 × (3 − 2) = 1.5. Beyond distance 3
											// the product turns negative.
											temperature *= (3F - MathHelper.func_76133_a(Util.getMinDisSqr(viewX, viewY + view.func_70047_e(), viewZ, iX, iY, iZ, iX + 1, iY + 1, iZ + 1)));

											if (temperature > MetroidClientEventHandler.temperatureSurroundings)
												MetroidClientEventHandler.temperatureSurroundings = temperature;
										}

										// Prepare to render the block
										if (thermal.rendersBySurroundings(block, theWorld, iX, iY, iZ, metadata))
											TileEntityImitationRenderer.renderBlocks.field_147845_a = theWorld;
										else {
											// Without surroundings rendering, the block is drawn
											// through the shared access object set to detect only
											// this block, rather than through the real world.
											MetroidClientEventHandler.THERMAL_ACCESS.toDetect = block;
											TileEntityImitationRenderer.renderBlocks.field_147845_a = MetroidClientEventHandler.THERMAL_ACCESS;
										}

										// Render the block
										TileEntityImitationRenderer.renderBlocks.func_147805_b(block, iX, iY, iZ);
										
										t.func_78381_a();
										break;
									}
								}
							} else {
								// isThermal is static, so it is set only for this single render
								// call and cleared right after.
								TileEntityDoorRenderer.isThermal = true;
								ClientProxy.doorRenderer.func_147500_a(tile, iX, iY, iZ, event.partialTicks);
								TileEntityDoorRenderer.isThermal = false;
							}
						}
					}

			EntityClientPlayerMP player = mc.field_71439_g;

			MC3DataPlayer playerInfo = MC3DataPlayer.get(player);

			LockData lock;
			ItemStack grappleStack;
			Item grappleItem;
			// Each assignment in this chain depends on the earlier checks passing, so lock,
			// grappleStack and grappleItem are non-null and of the right types inside the block.
			if (mc.field_71474_y.field_74320_O == 0 && playerInfo.lock != null && (lock = playerInfo.lock.getLockOnPosition(player.field_70170_p)) != null && lock.type == LockType.GRAPPLE && (grappleStack = playerInfo.getGrappleItem()) != null && (grappleItem = grappleStack.func_77973_b()) instanceof IGrapple) {
				double endX = lock.x;
				double endY = lock.y;
				double endZ = lock.z;

				double startX = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * event.partialTicks;
				double startY = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * event.partialTicks;
				double startZ = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * event.partialTicks;

				// Interpolated body yaw converted from degrees to radians.
				double yaw = (player.field_70760_ar + (player.field_70761_aq - player.field_70760_ar) * event.partialTicks) * 0.017453292519943295;
				double yawCos = Math.cos(yaw);
				double yawSin = Math.sin(yaw);
				double pitch = Math.sin(playerInfo.gA) * -1.3089969389957472;
				double pitchCos = Math.cos(pitch);
				double pitchSin = Math.sin(pitch);

				IGrapple grapple = (IGrapple) grappleItem;

				// Move the start to the grapple's attach point, rotated by body yaw and grapple pitch
				Vec3 attach = grapple.getGrappleAttachOffset(grappleStack, player);
				double attachX = attach.field_72450_a;
				double attachY = attach.field_72448_b;
				double attachZ = attach.field_72449_c;
				// Rotates the grapple's attach offset by the grapple pitch, then by body yaw, and
				// lowers the start by 0.325.
				startX += (attachZ * pitchCos - attachY * pitchSin) * yawSin - attachX * yawCos;
				startY += attachZ * pitchSin + attachY * pitchCos - 0.325;
				startZ += (attachY * pitchSin - attachZ * pitchCos) * yawCos - attachX * yawSin;

				// Render the entity (itself) that is attached to the grapple
				player.field_70760_ar = player.field_70761_aq = playerInfo.gY * 57.29578F - 90F;

				GL11.glPushMatrix();
				{
					double playerX = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * event.partialTicks;
					double playerY = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * event.partialTicks;
					double playerZ = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * event.partialTicks;
					// Cancels the outer minus-camera translation, so the translation below, using
					// RenderManager's offsets, places the model.
					GL11.glTranslated(viewX, viewY, viewZ);
					RenderPlayer renderplayer = (RenderPlayer) RenderManager.field_78727_a.func_78713_a(player);
					
					mc.func_110434_K().func_110577_a(player.func_110306_p());

					// On the first tick the last-tick position is copied from the current one, so
					// interpolation does not start from an unset position.
					if (player.field_70173_aa == 0) {
						player.field_70142_S = player.field_70165_t;
						player.field_70137_T = player.field_70163_u;
						player.field_70136_U = player.field_70161_v;
					}

					double renderX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * event.partialTicks;
					double renderY = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * event.partialTicks;
					double renderZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * event.partialTicks;
					float playerYaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * event.partialTicks;

					int vanillaBrightness = player.func_70070_b(event.partialTicks);
					if (player.func_70027_ad()) {
						vanillaBrightness = 15728880;
					}

					// Splits the packed brightness into low and high 16-bit parts. For example,
					// 131077 gives block light 5 and sky light 2.
					int blockLight = vanillaBrightness % 65536;
					int skyLight = vanillaBrightness / 65536;
					OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, blockLight / 1.0F, skyLight / 1.0F);
					GL11.glColor4f(1F, 1F, 1F, 1F);

					double yPosition = renderY - RenderManager.field_78726_c - player.field_70129_M;

					float bodyYaw = player.field_70760_ar + (player.field_70761_aq - player.field_70760_ar) * event.partialTicks;
					float headYaw = player.field_70758_at + (player.field_70759_as - player.field_70758_at) * event.partialTicks;
					float headPitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * event.partialTicks;

					GL11.glTranslatef((float) (renderX - RenderManager.field_78725_b), (float) yPosition, (float) (renderZ - RenderManager.field_78723_d));
					float age = player.field_70173_aa + event.partialTicks;

					float modelScale = 0.0625F;
					
					GL11.glEnable(GL11.GL_LIGHTING);
					GL11.glEnable(GL12.GL_RESCALE_NORMAL);
					GL11.glScalef(-1.0F, -1.0F, 1.0F);
					float scale = 0.9375F;
					GL11.glScalef(scale, scale, scale);

					GL11.glTranslatef(0.0F, -24F * modelScale - 0.0078125F, 0.0F);
					float limbSwingAmount = player.field_70722_aY + (player.field_70721_aZ - player.field_70722_aY) * event.partialTicks;
					float limbSwing = player.field_70754_ba - player.field_70721_aZ * (1.0F - event.partialTicks);

					// Limb swing amount is capped at 1 before it drives the model's pose.
					if (limbSwingAmount > 1.0F) {
						limbSwingAmount = 1.0F;
					}

					renderplayer.field_77109_a.func_78087_a(limbSwing, limbSwingAmount, age, headYaw - bodyYaw, headPitch, modelScale, player);
					GL11.glRotatef(bodyYaw + 180.0F, 0.0F, 1.0F, 0.0F);

					ModelRendererTexture manipulator = grapple.getModelBasePart(grappleStack, player, renderplayer);
					// The grapple part is attached as a child of this model part. It is removed
					// again after rendering, or every later render of the shared player model
					// would draw it too.
					renderplayer.field_77109_a.field_78113_g.func_78792_a(manipulator);

					if (CommonProxy.gallaDorCompat.isLoaded) {
						GallaDorCompat.setEntity(true);
					}

					if (ShaderRegistry.shadersActive) {
						MainShader.INSTANCE.setHypermodeDisable(true);
						// Special mode 1 is used while the attached part renders, then reset to 0.
						MainShader.INSTANCE.setSpecial(1);
					}

					renderplayer.field_77109_a.field_78113_g.func_78785_a(modelScale);

					if (CommonProxy.gallaDorCompat.isLoaded) {
						GallaDorCompat.setEntity(false);
					}
					
					if (ShaderRegistry.shadersActive) {
						MainShader.INSTANCE.setHypermodeDisable(false);
						MainShader.INSTANCE.setSpecial(0);
					}
					
					renderplayer.field_77109_a.field_78113_g.field_78805_m.remove(manipulator);
							
					GL11.glDisable(GL11.GL_LIGHTING);
				}
				GL11.glPopMatrix();
			}

			GL11.glPopMatrix();
			// Restores standard alpha blending after the additive block pass.
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		}

		if (ShaderRegistry.shadersActive)
			MainShader.INSTANCE.setSpecial(1);

		// Candidate entities lie in a 96-block cube centred on the camera; the local player is
		// taken out of the list.
		List list = theWorld.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(viewX - 48, viewY - 48, viewZ - 48, viewX + 48, viewY + 48, viewZ + 48));
		list.remove(mc.field_71439_g);
		
		EntityLivingBase viewEntity = mc.field_71451_h;
		
		double cameraX = viewEntity.field_70142_S + (viewEntity.field_70165_t - viewEntity.field_70142_S) * event.partialTicks;
		double cameraY = viewEntity.field_70137_T + (viewEntity.field_70163_u - viewEntity.field_70137_T) * event.partialTicks;
		double cameraZ = viewEntity.field_70136_U + (viewEntity.field_70161_v - viewEntity.field_70136_U) * event.partialTicks;
		// Frustum positioned at the camera's interpolated position, used to cull the entities
		// below.
		Frustrum frustum = new Frustrum();
		frustum.func_78547_a(cameraX, cameraY, cameraZ);
		mc.field_71438_f.func_72729_a(frustum, event.partialTicks);

		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			Entity entity = (Entity) iterator.next();

			// An entity renders when it is in range of the camera and either bypasses the frustum
			// flag, lies in the frustum, or is ridden by the local player.
			boolean shouldEntityRender = entity.func_145770_h(cameraX, cameraY, cameraZ) && (entity.field_70158_ak || frustum.func_78546_a(entity.field_70121_D) || entity.field_70153_n == mc.field_71439_g);
			// For EntityLiving, a failed check still passes if that getter returns a linked entity
			// whose box lies in the frustum.
			if (!shouldEntityRender && entity instanceof EntityLiving) {
				EntityLiving living = (EntityLiving) entity;
				shouldEntityRender = living.func_110167_bD() && living.func_110166_bE() != null && frustum.func_78546_a(living.func_110166_bE().field_70121_D);
			}
			// The view entity itself is skipped unless the setting is nonzero or its own flag
			// holds. The world must also report the block at the entity's column, at y 0.
			if (shouldEntityRender && (entity != mc.field_71451_h || mc.field_71474_y.field_74320_O != 0 || mc.field_71451_h.func_70608_bn()) && theWorld.func_72899_e(MathHelper.func_76128_c(entity.field_70165_t), 0, MathHelper.func_76128_c(entity.field_70161_v)))
				MobThermals.drawEntity(entity, viewX, viewY, viewZ, event.partialTicks);
		}

		GL11.glEnable(GL11.GL_DEPTH_TEST);

		// Turn shader type back
		if (ShaderRegistry.shadersActive)
			MainShader.INSTANCE.setSpecial(0);
	}

}
