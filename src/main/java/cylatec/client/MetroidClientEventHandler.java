/*
 * Renders the suit's client-side effects and adjusts Forge client events for players wearing the
 * armor: lock-on markers, grapple beams, rope previews, the helmet and morph-ball HUDs, the
 * morph-ball model swap, a cape-like player tag, the screw-attack model, fog, FOV, block overlays,
 * tooltips and shader uniforms. Work passes between events through static lists. onRenderWorldLast
 * projects lock targets to window points in LockInfo.INFO, and onRenderOverlayPost later draws
 * them. onRenderSpecialPost queues beams in GrappleInfo.INFO, which the next onRenderWorldLast
 * draws and clears. Pre and Post handlers share instance fields and GL state, so each change a Pre
 * handler makes is undone by its matching Post. The static visormode selects the visor-specific
 * branches.
 */
package cylatec.client;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gallador.api.GLSLHelper;
import gallador.api.PostProcessorEvent;
import gallador.api.ShaderEvent;
import gallador.api.ShaderRegistry;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import cylatec.CommonProxy;
import cylatec.HyperType;
import cylatec.MC3Data;
import cylatec.MC3DataPlayer;
import cylatec.MetroidEventHandler;
import cylatec.api.API;
import cylatec.api.MC3CommandPass;
import cylatec.api.client.shaders.MainShader;
import cylatec.api.client.shaders.Static;
import cylatec.api.client.shaders.ThermalVisorPost;
import cylatec.api.data.LockData;
import cylatec.api.data.LockRenderData;
import cylatec.api.data.LockType;
import cylatec.api.data.Visors;
import cylatec.api.item.IBeam;
import cylatec.api.item.IMetroidArmor;
import cylatec.api.type.IVisorAttribute;
import cylatec.api.type.VisorType;
import cylatec.api.upgrades.IUpgrade;
import cylatec.api.util.APIUtils;
import cylatec.armor.MetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.blocks.LiquidPhazon;
import cylatec.blocks.PhazonMushroomBlock;
import cylatec.blocks.PhazonOre;
import cylatec.blocks.RedPhazon;
import cylatec.blocks.RedPhazonCrystal;
import cylatec.client.audio.LoopingSounds;
import cylatec.client.gui.component.GUIOptionsButton;
import cylatec.client.models.ModelBaseEmpty;
import cylatec.client.models.ModelRendererTexture;
import cylatec.client.models.entity.ModelMorphBall;
import cylatec.client.models.entity.ScrewAttackModel;
import cylatec.client.renderers.MobThermals;
import cylatec.client.renderers.block.RenderGrappleHookMP1;
import cylatec.client.renderers.entity.RenderShip;
import cylatec.client.renderers.hud.HUDMorphBall;
import cylatec.client.renderers.tileentity.TileEntityMiningLaserRenderer;
import cylatec.compat.gallador.GallaDorCompat;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;
import cylatec.items.IGrapple;
import cylatec.items.ItemRope;
import cylatec.utils.ClientUtil;
import cylatec.utils.OBJBlockModel;
import cylatec.utils.OBJModel;
import cylatec.utils.Util;
import cylatec.world.ThermalBlockAccess;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.client.GuiIngameForge;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent17;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.lwjgl.util.glu.GLU;

/**
 * Client-only subclass of MetroidEventHandler whose handlers rely on EventPriority ordering:
 * LOWEST handlers run after the other handlers for an event and HIGHEST ones run first, which
 * matters wherever rendering is cancelled or restored.
 */
@SideOnly(Side.CLIENT)
public class MetroidClientEventHandler extends MetroidEventHandler {

	/**
	 * Runs at lowest priority once the world has drawn. It first clears the lock markers from the
	 * previous call, so LockInfo.INFO holds only this frame's markers when the overlay reads it.
	 * The three pos values interpolate the view entity's position by partialTicks. Translating by
	 * their negation lets later drawing use world coordinates directly.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onRenderWorldLast(RenderWorldLastEvent event) {
		LockInfo.INFO.clear();
		GL11.glEnable(GL11.GL_BLEND);					
	    GL11.glDisable(GL11.GL_LIGHTING);
	    // An alpha test of GREATER 0 passes any fragment with non-zero alpha, so faint icons and
	    // beams are kept.
	    GL11.glAlphaFunc(GL11.GL_GREATER, 0.0F);
	    Minecraft mc = Minecraft.func_71410_x();
		EntityLivingBase renderViewEntity = mc.field_71451_h;
		// Each coordinate moves from the first field toward the second by partialTicks; for
		// example, 10 and 11 with partialTicks 0.25 give 10.25.
		double posX = renderViewEntity.field_70169_q + (renderViewEntity.field_70165_t - renderViewEntity.field_70169_q) * event.partialTicks;
		double posY = renderViewEntity.field_70167_r + (renderViewEntity.field_70163_u - renderViewEntity.field_70167_r) * event.partialTicks;
		double posZ = renderViewEntity.field_70166_s + (renderViewEntity.field_70161_v - renderViewEntity.field_70166_s) * event.partialTicks;   
		EntityClientPlayerMP player = mc.field_71439_g;

		// Rope preview: while the held item is MC3Items.rope and ItemRope.mode is set, a rope is
		// drawn from the stored ItemRope.x/y/z anchor to the exact hit point of the block in
		// mc.field_71476_x. The offset from the anchor is passed as the span, together with
		// ItemRope.slack.
		if (mc.field_71439_g.func_70694_bm() != null && mc.field_71439_g.func_70694_bm().func_77973_b() == MC3Items.rope) {
			if (ItemRope.mode) {
				MovingObjectPosition pos = mc.field_71476_x;
				if (pos != null) {
					if (pos.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
						GL11.glPushMatrix();
						GL11.glTranslated(-posX, -posY, -posZ);
						Minecraft.func_71410_x().field_71460_t.func_78483_a(0.0D);
						ClientUtil.renderRope(ItemRope.x, ItemRope.y, ItemRope.z, pos.field_72307_f.field_72450_a - ItemRope.x, pos.field_72307_f.field_72448_b - ItemRope.y, pos.field_72307_f.field_72449_c - ItemRope.z, ItemRope.slack);
						Minecraft.func_71410_x().field_71460_t.func_78463_b(0.0D);
						GL11.glPopMatrix();
					}
				}
			}
		} else {
			// Holding anything else, or nothing, clears ItemRope.mode, so the preview does not
			// carry over once the held item changes.
			ItemRope.mode = false;
		}

		MC3DataPlayer data = MC3DataPlayer.get(player);

		// This push is matched by the pop after the queued GrappleInfo beams, so the first-person
		// grapple and the other players' beams are both drawn in world coordinates.
		GL11.glPushMatrix();
		GL11.glTranslated(-posX, -posY, -posZ);

		LockData grappleLock;
		// First-person grapple runs only when mc.field_71474_y.field_74320_O is 0 and the local
		// player's lock resolves in its world to a GRAPPLE lock. The && chain assigns grappleLock
		// only after data.lock is known to be non-null, so the type test never sees a null.
		if (mc.field_71474_y.field_74320_O == 0 && data.lock != null 
				&& (grappleLock = data.lock.getLockOnPosition(player.field_70170_p)) != null
				&& grappleLock.type == LockType.GRAPPLE) {

			ItemStack grappleStack = data.getGrappleItem();

			if (grappleStack != null) {
				Item grappleItem = grappleStack.func_77973_b();
				if (grappleItem instanceof IGrapple) {
					// x1..z1 start at the interpolated player position and become the beam's start
					// once the grapple's rotated attach offset is added; x2..z2 is the lock point.
					double x1 = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * event.partialTicks;
					double y1 = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * event.partialTicks;
					double z1 = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * event.partialTicks;

					double x2 = grappleLock.x;
					double y2 = grappleLock.y;
					double z2 = grappleLock.z;

					// Interpolated body yaw in degrees, converted to radians by the π/180 factor.
					double a = (player.field_70760_ar + (player.field_70761_aq - player.field_70760_ar) * event.partialTicks)*0.017453292519943295;
					double cy1 = Math.cos(a);
					double sy1 = Math.sin(a);


					// The pitch for the offset follows sin(data.gA) scaled by -1.3089969389957472
					// rad (75°), so it stays within ±75°.
					a = Math.sin(data.gA) * -1.3089969389957472;
					double cp1 = Math.cos(a);
					double sp1 = Math.sin(a);

					IGrapple grapple = (IGrapple) grappleItem;

					Vec3 off = grapple.getGrappleAttachOffset(grappleStack, player);
					double ox = off.field_72450_a;
					double oy = off.field_72448_b;
					double oz = off.field_72449_c;

					// Rotates the attach offset by that pitch and the body yaw, then lowers it by
					// 0.325. Example: gA 0 and yaw 0 give cp1 1, sp1 0, cy1 1, sy1 0, so x1 −= ox,
					// y1 += oy − 0.325 and z1 −= oz.
					x1 += ((oz * cp1 - oy * sp1) * sy1 - ox * cy1);
					y1 += (oz * sp1 + oy * cp1 - 0.325D);
					z1 += ((oy * sp1 - oz * cp1) * cy1 - ox * sy1);

					// Both body-yaw fields are forced to data.gY radians times 57.29578 (180/π),
					// minus 90 degrees; gY = π/2 gives 0. Because both fields are equal, the
					// interpolated bodyYaw below is that value for any partialTicks.
					player.field_70760_ar = player.field_70761_aq = data.gY * 57.29578F - 90;

					GL11.glPushMatrix();
					double x = (player.field_70169_q + (player.field_70165_t - player.field_70169_q) * event.partialTicks);
					double y = (player.field_70167_r + (player.field_70163_u - player.field_70167_r) * event.partialTicks);
					double z = (player.field_70166_s + (player.field_70161_v - player.field_70166_s) * event.partialTicks);

					// Undoes the outer −pos translation so the model can be placed with offsets
					// from the RenderManager fields instead.
					GL11.glTranslated(posX, posY, posZ);

					RenderPlayer renderplayer = (RenderPlayer) RenderManager.field_78727_a.func_78713_a(player);
					mc.func_110434_K().func_110577_a(player.func_110306_p());

					// When field_70173_aa is 0, the second position set is seeded from the current
					// one, so the interpolation below starts from equal values.
					if (player.field_70173_aa == 0) {
						player.field_70142_S = player.field_70165_t;
						player.field_70137_T = player.field_70163_u;
						player.field_70136_U = player.field_70161_v;
					}
					x = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * event.partialTicks;
					y = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * event.partialTicks;
					z = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * event.partialTicks;

					int brightness = player.func_70070_b(event.partialTicks);

					if (player.func_70027_ad()) {
						// 15728880 is 240 * 65536 + 240, so blockLight and skyLight below both come out
						// as 240.
						brightness = 15728880;
					}

					// Splits the packed light value: the remainder by 65536 is the first component
					// and the quotient is the second. Both go to OpenGlHelper.func_77475_a on
					// OpenGlHelper.field_77476_b.
					int blockLight = brightness % 65536;
					int skyLight = brightness / 65536;
					OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float) blockLight / 1.0F, (float) skyLight / 1.0F);
					GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

					double renderY = y - RenderManager.field_78726_c - player.field_70129_M;

					float bodyYaw = (player.field_70760_ar + (player.field_70761_aq - player.field_70760_ar) * event.partialTicks);
					float rotationYawHead = (player.field_70758_at + (player.field_70759_as - player.field_70758_at) * event.partialTicks);                       
					float rotationPitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * event.partialTicks;

					GL11.glTranslatef((float) (x - RenderManager.field_78725_b), (float) renderY, (float) (z - RenderManager.field_78723_d));
					float ageInTicks = player.field_70173_aa + event.partialTicks;

					// scale is 1/16. After the −1 flip on X and Y and the 0.9375 size, the model
					// is shifted by −24 × 0.0625 − 0.0078125 = −1.5078125.
					float scale = 0.0625F;

					GL11.glEnable(GL11.GL_LIGHTING);
					GL11.glEnable(GL12.GL_RESCALE_NORMAL);
					GL11.glScalef(-1.0F, -1.0F, 1.0F);

					float size = 0.9375F;
					GL11.glScalef(size, size, size);
					GL11.glTranslatef(0.0F, (-24.0F * scale) - 0.0078125F, 0.0F);
					float limbSwingAmount = player.field_70722_aY + (player.field_70721_aZ - player.field_70722_aY) * event.partialTicks;
					float limbSwing = (player.field_70754_ba - player.field_70721_aZ * (1.0F - event.partialTicks));

					// limbSwingAmount is capped at 1.
					if (limbSwingAmount > 1.0F) {
						limbSwingAmount = 1.0F;
					}
					// The interpolated swing, age, head-minus-body yaw and pitch are handed to
					// field_77109_a.func_78087_a before the part is rendered, so the part uses
					// this frame's values.
					renderplayer.field_77109_a.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, rotationYawHead - bodyYaw, rotationPitch, scale, player);

					GL11.glRotatef(bodyYaw + 180.0F, 0.0F, 1.0F, 0.0F);

					// The grapple part is attached to field_78113_g only for this one render and
					// is removed from field_78805_m straight afterwards, so it does not stay on
					// the shared model for later renders.
					ModelRendererTexture grappleModel = grapple.getModelBasePart(grappleStack, player, renderplayer);
					renderplayer.field_77109_a.field_78113_g.func_78792_a(grappleModel);

					// GallaDorCompat.setEntity and the hypermode-disable flag are switched on only
					// around this part's render and switched back right after it.
					if (CommonProxy.gallaDorCompat.isLoaded) GallaDorCompat.setEntity(true);
					if (ShaderRegistry.shadersActive) MainShader.INSTANCE.setHypermodeDisable(true);
					renderplayer.field_77109_a.field_78113_g.func_78785_a(scale);
					if (CommonProxy.gallaDorCompat.isLoaded) GallaDorCompat.setEntity(false);
					if (ShaderRegistry.shadersActive) MainShader.INSTANCE.setHypermodeDisable(false);

					renderplayer.field_77109_a.field_78113_g.field_78805_m.remove(grappleModel);

					GL11.glDisable(GL11.GL_LIGHTING);
					GL11.glPopMatrix();

					GL11.glPushMatrix();
					// The beam is drawn after the model is finished, from the rotated attach point
					// to the lock point.
					grapple.renderBeam(x1, y1, z1, x2, y2, z2);
					GL11.glPopMatrix();
				}
			}
		}
		// Draws the beams that onRenderSpecialPost queued for players rendered this frame, then
		// empties the queue so each beam is drawn once.
		for (GrappleInfo info : GrappleInfo.INFO) {

			GL11.glPushMatrix();
			info.grapple.renderBeam(info.x1, info.y1, info.z1, info.x2, info.y2, info.z2);
			GL11.glPopMatrix();
		}
		GL11.glPopMatrix();

		GrappleInfo.INFO.clear();

		//Lock icon rendering
		GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, MODELVIEW);
		// Captures the current matrices and viewport into the shared static buffers for gluProject
		// below; onRenderOverlayPost refills the same buffers with the HUD's own values later.
		GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, PROJECTION);
		GL11.glGetInteger(GL11.GL_VIEWPORT, VIEWPORT);
		EntityLivingBase entitylivingbase = mc.field_71451_h;
		// eyeOffset is the view entity's field_70129_M less 1.62.
		double eyeOffset = entitylivingbase.field_70129_M - 1.62d;
		// With an active lock, only that target gets a marker. Without one, every candidate that
		// ClientUtil.getLocks returns for the 45D argument is shown as a lock-on candidate.
		if (data.lock != null) {
			LockData lock = data.lock.getLockOnPosition(player.field_70170_p);
			if (lock != null) {
				double x = lock.x - posX;
				double y = lock.y + eyeOffset - posY;
				double z = lock.z - posZ;

				// r is measured with eyeOffset included, while the projection uses y with eyeOffset
				// removed again.
				float r = (float) Math.sqrt(x*x + y*y + z*z);
				// Markers scale with inverse distance, 130/r: a target 13 units away gets 10 and
				// one at 65 units gets 2. A zero distance is skipped, which keeps the division
				// defined.
				if (r > 0) {

					y -= eyeOffset;

					// gluProject maps the camera-relative point to window coordinates using the
					// matrices captured above.
					GLU.gluProject((float)x, (float)y, (float)z, MODELVIEW, PROJECTION, VIEWPORT, WINDOW);
					float cX = WINDOW.get(0);
					float cY = WINDOW.get(1);
					float cZ = WINDOW.get(2);

					// A marker is queued only when the returned depth cZ lies within −1..1;
					// constructing LockIconLockedInfo is what adds it to LockInfo.INFO.
					if (cZ >= -1 && cZ <= 1) 
						new LockIconLockedInfo(lock, cX, cY, 130.0f/r);
				}
			}
		} else {
			//Locking
			LinkedList<LockRenderData> locks = ClientUtil.getLocks(mc.field_71441_e, posX, posY - eyeOffset, posZ, entitylivingbase.field_70177_z, entitylivingbase.field_70125_A, 45D, mc.field_71439_g, entitylivingbase);
			// Candidates are sorted by LockRenderData's own ordering, and markers are queued and
			// later drawn in that order.
			Collections.sort(locks);
			for (LockRenderData lock : locks) {
				// Null entries and entries whose distance d is not positive are skipped, which
				// also keeps 130/lock.d finite and positive.
				if (lock != null && lock.d > 0) {
					double x = lock.lock.x - posX;
					double y = lock.lock.y - posY;
					double z = lock.lock.z - posZ;

					GLU.gluProject((float)x, (float)y, (float)z, MODELVIEW, PROJECTION, VIEWPORT, WINDOW);
					float cX = WINDOW.get(0);
					float cY = WINDOW.get(1);
					float cZ = WINDOW.get(2);

					if (cZ >= -1 && cZ <= 1) 
						new LockIconInfo(lock, cX, cY, 130.0f/lock.d);
				}
			}
			GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}

		// Visor-specific world rendering runs only while armor slot 3, the slot read as the helmet
		// throughout, holds Metroid armor.
		ItemStack stack = mc.field_71439_g.func_82169_q(3);
		if (MetroidArmorHelper.isMetroidArmor(stack))
			visormode.onRenderWorld(event, stack);

		GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
	}

	/**
	 * Lets the current visor act on the overlay when a Metroid helmet is worn. The fire overlay is
	 * cancelled for hasVaria players and the water overlay for hasGravity players. Players without
	 * hasGravity but with hasLight have the water overlay cancelled only inside
	 * MC3Fluids.waterDark.
	 */
	@SubscribeEvent
	public void onRenderBlockOverlay(RenderBlockOverlayEvent event) {
		ItemStack stack = Minecraft.func_71410_x().field_71439_g.func_82169_q(3);
		if (MetroidArmorHelper.isMetroidArmor(stack)) 
			visormode.onRenderBlockOverlay(event, stack);

		if (event.overlayType == RenderBlockOverlayEvent.OverlayType.FIRE) {
			if (MC3CommandPass.instance.hasVaria(event.player)) 
				event.setCanceled(true);
		} else if (event.overlayType == RenderBlockOverlayEvent.OverlayType.WATER) {
			if (MC3CommandPass.instance.hasGravity(event.player)) {
				event.setCanceled(true);
			} else {
				if (event.player.field_70170_p.func_147439_a(event.blockX, event.blockY, event.blockZ) == MC3Fluids.waterDark) {
					if (MC3CommandPass.instance.hasLight(event.player))
						event.setCanceled(true);
				}
			}
		}

		// The blend function and colour are reset even when the overlay is cancelled.
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glColor4f(1f, 1f, 1f, 1f);
	}

	/**
	 * When true, onRenderPlayerPre leaves the local player's biped parts visible; other players
	 * are not affected.
	 */
	public static boolean jb = false;
	/**
	 * Textures in the mc3 domain. HUD_TEX is stretched over the whole HUD area and FROZEN_OVERLAY
	 * over the full screen.
	 */
	public static final ResourceLocation HUD_TEX = new ResourceLocation("mc3","textures/gui/helmethud.png");
	public static final ResourceLocation BLANK_BEAM = new ResourceLocation("mc3","textures/gui/beams/blank.png");
	public static final ResourceLocation HYPER_BEAM = new ResourceLocation("mc3","textures/gui/beams/hyperbeam.png");
	public static final ResourceLocation BLANK_VISOR = new ResourceLocation("mc3","textures/gui/visors/blank.png");
	private static final ResourceLocation SCREW_ATTACK_TEX = new ResourceLocation("mc3", "textures/entities/screwattackmodel.png");
	private static final ResourceLocation DARKVISORMASK = new ResourceLocation("mc3", "textures/gui/visors/dark/dark_visor_mask.png");
	private static final ResourceLocation FROZEN_OVERLAY = new ResourceLocation("mc3","textures/gui/ice_overlay.png");

	/**
	 * One shared model, drawn for every player whose data.screw is set.
	 */
	private static final ScrewAttackModel SCREW_ATTACK = new ScrewAttackModel();
	/**
	 * Scratch buffers shared by onRenderWorldLast and onRenderOverlayPost, refilled before each
	 * use: two 4 × 4 matrices, the viewport (16 ints, of which the viewport fills the first 4) and
	 * one projected point.
	 */
	private static final IntBuffer VIEWPORT = GLAllocation.func_74527_f(16);
	private static final FloatBuffer MODELVIEW = GLAllocation.func_74529_h(16);
	private static final FloatBuffer PROJECTION = GLAllocation.func_74529_h(16);
	private static final FloatBuffer WINDOW = GLAllocation.func_74529_h(3);

	/**
	 * Values read during rendering: screwAttackRot spins the screw model, boosterrot drives the
	 * booster shader value and echoKey sets the shader's active ticks.
	 */
	public static int screwAttackRot = 0;
	public static int boosterrot = 0;
	public static int echoKey = 0;
	public static boolean xray = false;

	/**
	 * Packs r, g and b, given in 0..1, into 0xRRGGBB. Each channel is multiplied by 255, truncated
	 * and masked to 8 bits, so values outside 0..1 wrap instead of clamping: 1.0 gives 255, while
	 * 1.5 gives 382 & 255 = 126.
	 */
	public int getcolor(double r, double g, double b) {
		int x = (int) (r * 255);
		int y = (int) (g * 255);
		int z = (int) (b * 255);
		x = x & 255;
		y = y & 255;
		z = z & 255;
		return (x << 16) + (y << 8) + z;
	}

	/**
	 * With a Metroid helmet, cancels the crosshair while that helmet's HUD is shown and binds
	 * Gui.field_110324_m. It also cancels the air meter when the helmet grants water breathing.
	 */
	@SubscribeEvent
	public void onRenderOverlayPre(RenderGameOverlayEvent.Pre event) {
		EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;

		ItemStack helmet = player.func_82169_q(3);

		if (MetroidArmorHelper.isMetroidArmor(helmet)) {

			if (event.type == RenderGameOverlayEvent.ElementType.CROSSHAIRS) {		

				if (ClientSettings.renderHUD && ((IMetroidArmor) helmet.func_77973_b()).canShowHUD(helmet, player)) {
					event.setCanceled(true);
					Minecraft.func_71410_x().func_110434_K().func_110577_a(Gui.field_110324_m);
				}

			} else if (event.type == RenderGameOverlayEvent.ElementType.AIR) {

				if (((IMetroidArmor) helmet.func_77973_b()).waterBreathing(helmet, player)) {
					event.setCanceled(true);
				}
			}
		}
	}

	/**
	 * Draws a w × h quad at depth −90 from texture coordinates given in pixels of a 256-unit
	 * texture; 0.00390625 is 1/256, so u = 34 maps to 0.1328125. It uses whatever texture is
	 * currently bound.
	 */
	public void drawTexturedModalRect(int x, int y, int u, int v, int w, int h) {
		float f = 0.00390625F;
		float f1 = 0.00390625F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();

		tessellator.func_78374_a(x, y + h, -90D, u * f, (v + h) * f1);
		tessellator.func_78374_a(x + w, y + h, -90D, (u + w) * f, (v + h) * f1);
		tessellator.func_78374_a(x + w, y, -90D, (u + w) * f, v * f1);
		tessellator.func_78374_a(x, y, -90D, u * f, v * f1);
		tessellator.func_78381_a();
	}

	/**
	 * Handles two overlay elements. After ARMOR it adds extra armor icons for values above 20.
	 * After HELMET it draws the suit HUD, lock markers, PED gauge, hypermode label, visor frame
	 * and frozen overlay.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onRenderOverlayPost(RenderGameOverlayEvent.Post event) {

		if (event.type == RenderGameOverlayEvent.ElementType.ARMOR) {
			GL11.glEnable(GL11.GL_BLEND);
			Minecraft mc = Minecraft.func_71410_x();
			ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
			int width = res.func_78326_a();
			int height = res.func_78328_b();
	
			int left, top, level;
		    // The extra icons start at width/2 − 91, at height − GuiIngameForge.left_height, and
		    // each icon moves 8 pixels right.
		    left = width / 2 - 91;
		    top = height - GuiIngameForge.left_height;

			level = ForgeHooks.getTotalArmorValue(mc.field_71439_g);

			// Armor above 20 is shown two points per icon: a full icon (u 34) while i < level, a
			// half icon (u 25) when i equals level. Level 24 draws full icons at i 21 and 23 and
			// stops at 25; level 23 draws one full and one half. Level 20 or less skips the loop,
			// and at most three icons are drawn.
			for (int i = 21; level > 20 && i <= 25; i += 2) {
			    if (i < level) {
			        drawTexturedModalRect(left, top, 34, 9, 9, 9);
			    } else if (i == level) {
			        drawTexturedModalRect(left, top, 25, 9, 9, 9);
			    } else {
			        break;
			    }
			    left += 8;
			}
			GL11.glDisable(GL11.GL_BLEND);
		} else if (event.type == RenderGameOverlayEvent.ElementType.HELMET) {
			// The alpha function is set before the attribute push and reset to GREATER 0.1 after
			// the pop. Everything between the push and the pop is restored by glPopAttrib.
			GL11.glAlphaFunc(GL11.GL_GREATER, 0.0F);
			EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;

			ScaledResolution scale = event.resolution;

			int width = scale.func_78326_a();
			int height = scale.func_78328_b();

			Tessellator tessellator = Tessellator.field_78398_a;

			MC3DataPlayer data = MC3DataPlayer.get(player);

			Minecraft mc = Minecraft.func_71410_x();

			FontRenderer fontRenderer = mc.field_71466_p;

			GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDepthMask(false);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

			ItemStack helmet = player.func_82169_q(3);
			ItemStack chestplate = player.func_82169_q(2);
			ItemStack leggings = player.func_82169_q(1);
			ItemStack boots = player.func_82169_q(0);

			if (ClientSettings.renderHUD) {
				if (MetroidArmorHelper.isMetroidArmor(helmet)) {
					IMetroidArmor item = (IMetroidArmor) helmet.func_77973_b();
					if (item.canShowHUD(helmet, player)) {
						GL11.glPushMatrix();

						float widthf, heightf;
						float ofY, ofX;

						if (ClientSettings.rescaleHUD) {
							widthf = width;
							heightf = height;
							ofY = ofX = 0;
						} else {
							// Without rescaling, the HUD keeps 16:9 and is centred. A 640 × 270
							// scaled screen gives widthf 480 and ofX 80. A 480 × 360 screen would
							// need widthf 640, which is too wide, so it gets widthf 480, heightf
							// 270 and ofY 45. A 480 × 270 screen needs no offset.
							widthf = height*16f/9f;
							heightf = height;

							if (widthf == width) {
								//Nothing happens
								ofY = ofX = 0;
							} else if (widthf < width) {

								ofX = (width - widthf)/2;
								ofY = 0;

								GL11.glTranslatef(ofX, 0, 0);

							} else {
								widthf = width;
								heightf = width*9f/16f;

								ofY = (height - heightf)/2;
								ofX = 0;

								GL11.glTranslatef(0, ofY, 0);	

							}
						}

						GL11.glColor4d(1.0, 1.0, 1.0, 1.0);

						// danger from Util.getMaxDanger is passed unchanged to both HUD renderers.
						float danger = Util.getMaxDanger(player, 0, 3, event.partialTicks);

						double energy = 0;
						int tanks = 0, maxtanks = 0;

						// Energy needs chestplate, leggings and boots all to be Metroid armor;
						// otherwise tanks, maxtanks and energy stay 0. Each full 100 of the
						// chestplate's energy is one tank, and the remainder fills the bar: 350
						// gives 3 tanks and energy 50.
						if (MetroidArmorHelper.isMetroidArmor(boots) && MetroidArmorHelper.isMetroidArmor(leggings) && MetroidArmorHelper.isMetroidArmor(chestplate)) {
							IMetroidArmor armor = (IMetroidArmor) chestplate.func_77973_b();
							float totalEnergy = armor.getEnergy(chestplate);
							maxtanks = armor.getEnergyTanks(chestplate);

							tanks = (int) (totalEnergy/100);

							if (totalEnergy > 0) {
								energy = totalEnergy - (tanks*100);
							}
						}
						int missiles, maxMissiles;
						if (!data.morph) {
							missiles = maxMissiles = 0;
							ResourceLocation visorBase = BLANK_VISOR;
							ResourceLocation visor = visormode.getIcon(null);
							ResourceLocation beamBase = BLANK_BEAM;
							ResourceLocation beamIcon = null;

							// Missile counts come from the held item when it is an IBeam with the
							// missile upgrade active. Otherwise the first other slot below
							// InventoryPlayer.func_70451_h() that holds an IBeam with that upgrade
							// supplies them. Beam icons come only from a held IBeam: HYPER_BEAM
							// when getHyper or getPhazon is true, else its beam type's icon;
							// without a held beam they stay BLANK_BEAM and null.
							ItemStack beam = player.func_70694_bm();
							if (beam == null || !(beam.func_77973_b() instanceof IBeam)) {
								InventoryPlayer inventory = player.field_71071_by;
								int slot = inventory.field_70461_c;
								for (int i = 0; i < InventoryPlayer.func_70451_h(); i++) {
									if (i != slot) {
										beam = inventory.field_70462_a[i];
										if (beam != null && beam.func_77973_b() instanceof IBeam) {
											if (APIUtils.isUpgradeActive(beam, "missile", player)) {
												IBeam iBeam = (IBeam) beam.func_77973_b();
												missiles = iBeam.getMissiles(beam);
												maxMissiles = iBeam.getMaxMissiles(beam);
												break;
											}
										}
									}
								}
							} else {

								IBeam iBeam = (IBeam) beam.func_77973_b();

								if (APIUtils.isUpgradeActive(beam, "missile", player)) {
									missiles = iBeam.getMissiles(beam);
									maxMissiles = iBeam.getMaxMissiles(beam);
								}

								if (iBeam.getHyper(beam) || iBeam.getPhazon(beam)) {
									beamBase = HYPER_BEAM;
								} else {
									beamIcon = iBeam.getBeamType(beam).getIcon(beam);
								}
							}

							// LockInfo.INFO was filled this frame by onRenderWorldLast with window
							// coordinates. gluUnProject at depth −1, using the overlay's own
							// matrices, turns each back into a HUD-space point. Each marker is
							// drawn there at z −290, scaled by its r, with face culling disabled
							// until the loop ends.
							if (LockInfo.INFO.size() > 0) {
								
								float ticks = MetroidClientTickHandler.ticks + event.partialTicks;
								
								GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, MODELVIEW);
		    					GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, PROJECTION);
		    					GL11.glGetInteger(GL11.GL_VIEWPORT, VIEWPORT);

		    					float scaleX = widthf/mc.field_71443_c;
		    					float scaleY = heightf/mc.field_71440_d;
		    					
		    					GL11.glDisable(GL11.GL_CULL_FACE);
		    					
		  					  	for (LockInfo info : LockInfo.INFO) {
		  					  			GLU.gluUnProject(info.x, info.y, -1f, MODELVIEW, PROJECTION, VIEWPORT, WINDOW);                                                          

		  					    	float x = WINDOW.get(0);
		  					    	float y = WINDOW.get(1);
		  					    	
		  					    	GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		  					    	GL11.glPushMatrix();
		      				    	GL11.glTranslatef(x, y, -290.0f);
		      				    	GL11.glScalef(info.r, info.r, 1);
		      				    	info.render(ticks);

		      				    	GL11.glBegin(GL11.GL_QUADS);
		      				    	GL11.glEnd();
		      				    	GL11.glPopMatrix();
		      				    }
		  					  GL11.glEnable(GL11.GL_CULL_FACE);
							}
							
							// visormode.getHUD() draws the unmorphed HUD inside widthf × heightf
							// at ClientSettings.hudopa opacity, together with the radar settings
							// from ClientSettings.
							visormode.getHUD().renderHUD(widthf, heightf, ClientSettings.hudopa, event.partialTicks, 
									tanks, maxtanks, ClientSettings.maxenergy, (float) energy, danger, missiles, maxMissiles, visorBase, visor, beamBase, beamIcon, ClientSettings.renderRadar, ClientSettings.radarRconf, ClientSettings.radarDconf, ClientSettings.radarW);
						} else {

							// Power bombs follow the missile search: a held IBeam counts only when
							// its powerbomb upgrade is active, otherwise the other slots are
							// searched. canBomb needs the held beam and
							// MetroidClientTickHandler.cooldown at 0, and hasBombs needs the held
							// beam's bombs upgrade, so both stay false when the counts come from
							// another slot.
							int powerbombs, maxPowerbombs;
							powerbombs = maxPowerbombs = 0;
							boolean hasBombs = false, canBomb = false;

							ItemStack beam = player.func_70694_bm();
							if (beam == null || !(beam.func_77973_b() instanceof IBeam) || !APIUtils.isUpgradeActive(beam, "powerbomb", player)) {
								InventoryPlayer inventory = player.field_71071_by;
								int slot = inventory.field_70461_c;
								for (int i = 0; i < InventoryPlayer.func_70451_h(); i++) {
									if (i != slot) {
										beam = inventory.field_70462_a[i];
										if (beam != null && beam.func_77973_b() instanceof IBeam) {
											if (APIUtils.isUpgradeActive(beam, "powerbomb", player)) {
												IBeam iBeam = (IBeam) beam.func_77973_b();
												powerbombs = iBeam.getPowerBombs(beam);
												maxPowerbombs = iBeam.getMaxPowerBombs(beam);
												break;
											}
										}
									}
								}
							} else {

								IBeam iBeam = (IBeam) beam.func_77973_b();
								powerbombs = iBeam.getPowerBombs(beam);
								maxPowerbombs = iBeam.getMaxPowerBombs(beam);

								canBomb = MetroidClientTickHandler.cooldown == 0;

								if (APIUtils.isUpgradeActive(beam, "bombs", player)) {
									hasBombs = true;
								}
							}

							HUDMorphBall.INSTANCE.renderHUD(widthf, heightf, ClientSettings.hudopa, event.partialTicks, 
									tanks, maxtanks, ClientSettings.maxenergy, (float) energy, danger, hasBombs, canBomb, powerbombs, maxPowerbombs);
						}
						GL11.glColor4f(1F, 1F, 1F, 1F);

						// PED gauge, drawn untextured between 0.2 and 0.8 of widthf and 0.2–0.23
						// of heightf. energy is reused here as the fill edge, 0.2 + 0.6 × phazon
						// capped above at 0.8: phazon 0.5 fills to 0.5, and the darker quad covers
						// the rest. It is red for HyperType.CORRUPT and cyan otherwise.
						if (data.getHyperType().isPED && MC3CommandPass.instance.hasPED(player)) {
							GL11.glDisable(GL11.GL_TEXTURE_2D);

							energy = 0.2f + 0.6f * MC3DataPlayer.get(player).phazon;

							if (energy > 0.8f)
								energy = 0.8f;

							if (data.getHyperType() == HyperType.CORRUPT) {
								GL11.glColor4d(1.0, 0.0, 0.0, 0.5);
							} else {
								GL11.glColor4d(0.5, 1.0, 1.0, 0.5);
							}
							tessellator.func_78382_b();
							tessellator.func_78377_a(0.2D*widthf, 0.23D*heightf, -191);
							tessellator.func_78377_a(energy*widthf, 0.23D*heightf, -191);
							tessellator.func_78377_a(energy*widthf, 0.2D*heightf, -191);
							tessellator.func_78377_a(0.2D*widthf, 0.2D*heightf, -191);
							tessellator.func_78381_a();

							if (data.getHyperType() == HyperType.CORRUPT) {
								GL11.glColor4d(0.5, 0.0, 0.0, 0.5);
							} else {
								GL11.glColor4d(0.25, 0.5, 0.5, 0.5);
							}
							tessellator.func_78382_b();
							tessellator.func_78377_a(energy*widthf, 0.23D*heightf, -190);
							tessellator.func_78377_a(0.8D*widthf, 0.23D*heightf, -190);
							tessellator.func_78377_a(0.8D*widthf, 0.2D*heightf, -190);
							tessellator.func_78377_a(energy*widthf, 0.2D*heightf, -190);
							tessellator.func_78381_a();

							GL11.glEnable(GL11.GL_TEXTURE_2D);
							if (data.getHyperType() == HyperType.CORRUPT) {
								String label = I18n.func_135052_a("hud.mc3.corrupt");
								// The text colour packs opacity into the top byte, (int)(255 ×
								// hudopa) × 0x1000000, plus the RGB value; hudopa 0.5 gives alpha
								// 127 with red 0xFF0000. The label is centred on widthf, inside
								// the gauge band.
								fontRenderer.func_78276_b(label, (int)(0.5*widthf - fontRenderer.func_78256_a(label) / 2), (int)(0.215*heightf - 3), ((int)(255*ClientSettings.hudopa) * 0x1000000)+0xFF0000);
							}
						}


						// The hypermode label is shown for every hyper type except NONE and
						// CORRUPT, in 0x007FFF with the same opacity packing. CORRUPT shows its
						// own label above, and only when the PED condition holds.
						if (data.getHyperType() != HyperType.NONE && (data.getHyperType() != HyperType.CORRUPT)) {

							String label = I18n.func_135052_a("hud.mc3.hypermode");

							fontRenderer.func_78276_b(label, (int)(0.5*widthf - fontRenderer.func_78256_a(label) / 2), (int)(0.215*heightf - 3), ((int)(255*ClientSettings.hudopa) * 0x1000000)+0x007FFF);
						}

						GL11.glColor4f(1F, 1F, 1F, 1F);

						// The full-area HUD_TEX frame is drawn last and only outside morph ball,
						// at z −290 over widthf × heightf with UVs 0..1.
						if (!data.morph) {

							mc.field_71446_o.func_110577_a(HUD_TEX);

							tessellator.func_78382_b();
							tessellator.func_78374_a(0, heightf, -290, 0, 1);
							tessellator.func_78374_a(widthf, heightf, -290, 1, 1);
							tessellator.func_78374_a(widthf, 0, -290, 1, 0);
							tessellator.func_78374_a(0, 0, -290, 0, 0);
							tessellator.func_78381_a();
						}
						GL11.glPopMatrix();
					}
				}
			}

			// The frozen overlay and its message are drawn whenever data.frozen > 0, even with the
			// HUD off or no Metroid helmet. They cover the full screen, not the 16:9 HUD area.
			if (data.frozen > 0) {
				GL11.glColor4f(1F, 1F, 1F, 1F);

				mc.field_71446_o.func_110577_a(FROZEN_OVERLAY);

				tessellator.func_78382_b();
				tessellator.func_78374_a(0, height, -190, 0, 1);
				tessellator.func_78374_a(width, height, -190, 1, 1);
				tessellator.func_78374_a(width, 0, -190, 1, 0);
				tessellator.func_78374_a(0, 0, -190, 0, 0);
				tessellator.func_78381_a();

				String label = I18n.func_135052_a("msg.frozen");
				GL11.glColor4f(0F, 0F, 0F, 1F);
				fontRenderer.func_78276_b(label, (width - fontRenderer.func_78256_a(label)) / 2, height / 4, -190);
			}

			GL11.glDisable(GL11.GL_BLEND);
			GL11.glDepthMask(true);
			GL11.glPopAttrib();
			GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
		}
	}

	/**
	 * Lowest-priority hand handler. stopShadersHypermode sets the hypermode-disable flag; clearing
	 * stopped afterwards means a later startShadersHypermode leaves the flag set until
	 * onShadersStart resets it. With shaders, the thermal visor and framebuffers, it switches to
	 * additive blending without depth test and sets MobThermals.lockBlending, which onShadersStop
	 * clears.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onRenderHandEnd(RenderHandEvent event) {
		stopShadersHypermode();
		stopped = false;
		if (ShaderRegistry.shadersActive && visormode == Visors.thermal && GLSLHelper.framebuffersEnabled()) {
			GL11.glDisable(GL11.GL_DEPTH_TEST);	
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
			MobThermals.lockBlending = true;
		}
	}

	/**
	 * Highest priority, so the hand is cancelled before other handlers run whenever the local
	 * player is in morph ball.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onRenderHandStart(RenderHandEvent event) {
		if (MC3DataPlayer.get(Minecraft.func_71410_x().field_71439_g).morph)
			event.setCanceled(true); 
	}

	/**
	 * Per-render state shared by onRenderPlayerPre and onRenderPlayerPost: the renderer's original
	 * model, the grapple part attached to it and the saved flag 1. It holds one player at a time,
	 * so each Pre must be followed by its Post before the next Pre.
	 */
	private final ModelMorphBall ball = new ModelMorphBall();
	private ModelBiped armorModel = new ModelBiped();
	ModelBase model;
	ModelRendererTexture modelRenderer;
	boolean sneak;

	/**
	 * Model for the tag drawn in onRenderSpecialPost. The static block gives it its box and
	 * texture size once and registers MainShader.INSTANCE with ShaderRegistry when the class
	 * loads.
	 */
	private static ModelRenderer tag = new ModelRenderer(new ModelBaseEmpty(), 0, 0);

	static {
		tag.func_78789_a(-5.0F, 0.0F, -1.0F, 10, 10, 1);
		tag.func_78787_b(22, 11);
		ShaderRegistry.addShader(MainShader.INSTANCE);
	}

	/**
	 * Runs first for each rendered player. modelRenderer is cleared so that onRenderPlayerPost
	 * never removes a part left from an earlier player. With shaders active, PED hypermode is
	 * stopped for the player render, and the booster flag is set when data.boost is at least 100;
	 * onRenderPlayerPost reverses both.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onRenderPlayerPre(RenderPlayerEvent.Pre pre) {
		modelRenderer = null;
		EntityPlayer player = pre.entityPlayer;
		MC3DataPlayer data = MC3DataPlayer.get(player);

		if (ShaderRegistry.shadersActive) {
			if (data.getHyperType().isPED) {
				stopShadersHypermode();
			}
			if (data.boost >= 100) {
				MainShader.INSTANCE.setBooster(true);
			}
		}

		// In morph ball the renderer's field_77045_g is swapped for the ball model, flag 1 from
		// func_70083_f is saved in sneak and cleared, and body yaw is zeroed; Post restores the
		// model and the flag. For the local player an extra push raises the ball by 1.125, and
		// Post pops it.
		model = pre.renderer.field_77045_g;
		if (data.morph) {
			sneak = player.func_70083_f(1);
			player.func_70052_a(1, false);
			pre.renderer.field_77045_g = ball;
			player.field_70761_aq = 0.0f;
			player.field_70760_ar = 0.0f;

			if (player == Minecraft.func_71410_x().field_71439_g) {
				GL11.glPushMatrix();
				GL11.glTranslatef(0.0F, 1.125F, 0.0F);
			}

			Util.partial = pre.partialRenderTick;

		} else if (model instanceof ModelBiped) {
			ModelBiped biped = (ModelBiped) model;

			// While the player has energy, suit pieces whose usesModel is true hide the matching
			// biped parts. Boots or leggings hide field_78124_i and field_78123_h, the chestplate
			// hides field_78115_e and field_78122_k, and the helmet hides field_78116_c and
			// field_78114_d. Post sets all six back to visible.
			if (!jb || (player != Minecraft.func_71410_x().field_71439_g)) {
				if (MetroidArmor.hasEnergy(player)) {

					if (usesModel(player.func_82169_q(0)) || usesModel(player.func_82169_q(1))) {
						biped.field_78124_i.field_78806_j = false;
						biped.field_78123_h.field_78806_j = false;
					}
					if (usesModel(player.func_82169_q(2))) {
						biped.field_78115_e.field_78806_j = false;
						biped.field_78122_k.field_78806_j = false;
					}
					if (usesModel(player.func_82169_q(3))) {
						biped.field_78116_c.field_78806_j = false;
						biped.field_78114_d.field_78806_j = false;
					}
				}
			}
			ItemStack grappleStack;
			Item grappleItem;
			// A grapple item's part is added to field_78113_g, and modelRenderer keeps it so that
			// Post can remove it.
			if ((grappleStack = data.getGrappleItem()) != null && (grappleItem = grappleStack.func_77973_b()) instanceof IGrapple) {		
				if ((modelRenderer = ((IGrapple)grappleItem).getModelBasePart(grappleStack, player, pre.renderer)) != null) {
					biped.field_78113_g.func_78792_a(modelRenderer);
				}
			}
			LockData lock;
			// A NORMAL lock turns the player toward the lock point: yaw is atan2(−x, z) and pitch
			// is atan2(−y, horizontal distance), with y measured from func_70047_e() above the
			// position. A lock 1 unit along +x at that height gives yaw −90° and pitch 0. A
			// GRAPPLE lock sets body yaw from data.gY, the same way onRenderWorldLast does.
			if (data.lock != null && (lock = data.lock.getLockOnPosition(player.field_70170_p)) != null) {
				if (lock.type == LockType.NORMAL) {

					double x = lock.x - player.field_70165_t;
					double y = lock.y - player.field_70163_u - player.func_70047_e();
					double z = lock.z - player.field_70161_v;
					player.field_70177_z = (float) Math.toDegrees(Math.atan2(-x, z));
					player.field_70125_A = (float) Math.toDegrees(Math.atan2(-y, Math.sqrt(x*x + z*z)));

				} else if (lock.type == LockType.GRAPPLE) {
					player.field_70760_ar = player.field_70761_aq = data.gY * 57.29578F - 90;
				}
			}
		}
	}

	/**
	 * False for an empty slot or any item that is not MetroidArmor; otherwise the item's own
	 * usesModel().
	 */
	private boolean usesModel(ItemStack stack) {
		if (stack == null) return false;
		Item item = stack.func_77973_b();
		if (!(item instanceof MetroidArmor)) return false;
		return ((MetroidArmor)item).usesModel();
	}

	/**
	 * Undoes onRenderPlayerPre: it restarts PED hypermode and clears the booster. In morph ball it
	 * restores flag 1, the model and the local player's matrix. Otherwise it makes all six biped
	 * parts visible, sets field_78118_o false and detaches the grapple part.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onRenderPlayerPost(RenderPlayerEvent.Post post) {

		EntityPlayer player = post.entityPlayer;
		MC3DataPlayer data = MC3DataPlayer.get(player);

		if (ShaderRegistry.shadersActive) {
			if (data.getHyperType().isPED) {
				startShadersHypermode();
			}
			if (data.boost >= 100) {
				MainShader.INSTANCE.setBooster(false);
			}
		}

		if (data.morph) {
			post.entityPlayer.func_70052_a(1, sneak);
			post.renderer.field_77045_g = model;

			if (post.entityPlayer == Minecraft.func_71410_x().field_71439_g) {
				GL11.glPopMatrix();
			}
		} else if (model instanceof ModelBiped) {
			ModelBiped biped = (ModelBiped) model;
			biped.field_78124_i.field_78806_j = true;
			biped.field_78123_h.field_78806_j = true;
			biped.field_78115_e.field_78806_j = true;
			biped.field_78122_k.field_78806_j = true;
			biped.field_78116_c.field_78806_j = true;
			biped.field_78114_d.field_78806_j = true;
			biped.field_78118_o = false;
			if (modelRenderer != null)	
				biped.field_78113_g.field_78805_m.remove(modelRenderer);
		}
	}

	/**
	 * In morph ball the Specials pass is cancelled. Otherwise, for PED hyper types, hypermode is
	 * stopped until onRenderSpecialPost starts it again.
	 */
	@SubscribeEvent
	public void onRenderSpecialPre(RenderPlayerEvent.Specials.Pre pre) {
		MC3DataPlayer data = MC3DataPlayer.get(pre.entityPlayer);

		if (data.morph) {	
			pre.setCanceled(true);
		} else if (data.getHyperType().isPED) {
			stopShadersHypermode();
		}
	}

	/**
	 * Draws the tag, queues the grapple beam and draws the screw-attack model for the player just
	 * rendered, then restarts PED hypermode to pair with onRenderSpecialPre.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onRenderSpecialPost(RenderPlayerEvent.Specials.Post event) {

		EntityPlayer player = event.entityPlayer;
		MC3DataPlayer data = MC3DataPlayer.get(player);
		AbstractClientPlayer clientplayer = player instanceof AbstractClientPlayer ? (AbstractClientPlayer) player : null;
		float partial = event.partialRenderTick;

		//Player tag, swinging like a cape
		ResourceLocation tex = UUIDToTagLocation.getTextureForPlayer(player);
		if (tex != null) {
			// The tag is skipped when func_82150_aj() is true. For an AbstractClientPlayer it is
			// also skipped when func_152122_n() is true and func_82238_cc() is false.
			if (!player.func_82150_aj() && (clientplayer == null || !clientplayer.func_152122_n() || clientplayer.func_82238_cc())) {
				Minecraft.func_71410_x().field_71446_o.func_110577_a(tex);
				GL11.glPushMatrix();
				GL11.glTranslated(0, 0, 0.125);
				// dx, dy and dz are the interpolated second position set (field_71091_bM and the
				// fields paired with it) minus the interpolated player position; the tag's angles
				// come from this difference.
				double dx = player.field_71091_bM + (player.field_71094_bP - player.field_71091_bM) * partial - (player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partial);                     
				double dy = player.field_71096_bN + (player.field_71095_bQ - player.field_71096_bN) * partial - (player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partial);
				double dz = player.field_71097_bO + (player.field_71085_bR - player.field_71097_bO) * partial - (player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partial);
				float bodyYaw = player.field_70760_ar + (player.field_70761_aq - player.field_70760_ar) * partial;
				double yawSin = MathHelper.func_76126_a(bodyYaw * (float) Math.PI / 180.0F);
				double yawCos = -MathHelper.func_76134_b(bodyYaw * (float) Math.PI / 180.0F);
				// lift is 10 × dy, clamped to −6..32; dy 1 gives 10 before the bob term, while dy
				// 5 would give 50 and is clamped to 32. forward and sideways project the
				// difference onto the body yaw, times 100, and forward cannot go negative. A 25°
				// base tilt is added after the bob term.
				float lift = (float) dy * 10.0F;

				if (lift < -6.0F) lift = -6.0F;
				if (lift > 32.0F) lift = 32.0F;

				float forward = (float) (dx * yawSin + dz * yawCos) * 100.0F;
				float sideways = (float) (dx * yawCos - dz * yawSin) * 100.0F;

				if (forward < 0.0F) forward = 0.0F;

				float bob = player.field_71107_bF + (player.field_71109_bG - player.field_71107_bF) * partial;
				lift += MathHelper.func_76126_a((player.field_70141_P + (player.field_70140_Q - player.field_70141_P) * partial) * 6.0F) * 32.0F * bob;

				lift += 25f;

				// The tag tilts about X by 6 + forward/2 + lift degrees, then by sideways/2 on Z
				// and −sideways/2 on Y, then turns 180° about Y.
				GL11.glRotatef(6.0F + forward / 2.0F + lift, 1.0F, 0.0F, 0.0F);
				GL11.glRotatef(sideways / 2.0F, 0.0F, 0.0F, 1.0F);
				GL11.glRotatef(-sideways / 2.0F, 0.0F, 1.0F, 0.0F);
				GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);

				tag.func_78785_a(0.0625F);	

				GL11.glPopMatrix();
			}
		}

		LockData lock;
		ItemStack grappleStack;
		Item grappleItem;
		// Same attach-point math as in onRenderWorldLast, here for any rendered player with a
		// GRAPPLE lock and a grapple item. The result is queued in GrappleInfo.INFO so that
		// onRenderWorldLast draws it in world coordinates.
		if (data.lock != null && (lock = data.lock.getLockOnPosition(player.field_70170_p)) != null && lock.type == LockType.GRAPPLE && (grappleStack = data.getGrappleItem()) != null && (grappleItem = grappleStack.func_77973_b()) instanceof IGrapple) {

			double x1 = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * event.partialRenderTick;
			double y1 = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * event.partialRenderTick;
			double z1 = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * event.partialRenderTick;

			double x2 = lock.x;
			double y2 = lock.y;
			double z2 = lock.z;

			double a = (player.field_70760_ar + (player.field_70761_aq - player.field_70760_ar) * event.partialRenderTick)*0.017453292519943295;
			double cy1 = Math.cos(a);
			double sy1 = Math.sin(a);

			a = Math.sin(data.gA) * -1.3089969389957472;
			double cp1 = Math.cos(a);
			double sp1 = Math.sin(a);

			IGrapple grapple = (IGrapple) grappleItem;

			Vec3 off = grapple.getGrappleAttachOffset(grappleStack, player);
			double x = off.field_72450_a;
			double y = off.field_72448_b;
			double z = off.field_72449_c;

			x1 += ((z * cp1 - y * sp1) * sy1 - x * cy1);
			y1 += (z * sp1 + y * cp1 - 0.325D);
			z1 += ((y * sp1 - z * cp1) * cy1 - x * sy1);

			// For players other than the local one, 1.62 is added to the start height; the local
			// player's start keeps the computed value.
			if (player != Minecraft.func_71410_x().field_71439_g) y1 += 1.62F;

			new GrappleInfo(grapple, x1, y1, z1, x2, y2, z2);
		}

		// When data.screw is set, SCREW_ATTACK is drawn with alpha blending at twice the scale,
		// spun about X by screwAttackRot plus 30 × partialRenderTick degrees.
		if (data.screw) {
			EntityClientPlayerMP localPlayer = Minecraft.func_71410_x().field_71439_g;

			double dx = player.field_70169_q - localPlayer.field_70169_q + event.partialRenderTick * ((player.field_70165_t - player.field_70169_q) - (localPlayer.field_70165_t - localPlayer.field_70169_q));
			double dy = player.field_70167_r - localPlayer.field_70167_r + event.partialRenderTick * ((player.field_70163_u - player.field_70167_r) - (localPlayer.field_70163_u - localPlayer.field_70167_r));
			double dz = player.field_70166_s - localPlayer.field_70166_s + event.partialRenderTick * ((player.field_70161_v - player.field_70166_s) - (localPlayer.field_70161_v - localPlayer.field_70166_s));

			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			GL11.glPushMatrix();
			GL11.glScalef(2.0F, 2.0F, 2.0F);
			GL11.glRotatef(screwAttackRot + 30 * event.partialRenderTick, 1.0F, 0.0F, 0.0F);
			GL11.glColor4d(1.0, 1.0, 1.0, 1.0);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(SCREW_ATTACK_TEX);
			SCREW_ATTACK.func_78088_a(player, 0, 0, 0, 0, 0, 0);
			GL11.glPopMatrix();
		}

		if (data.getHyperType().isPED) {
			startShadersHypermode();
		}
	}

	/**
	 * Filled by onPlaySound; this class only appends to it.
	 */
	public final static List<ISound> SOUNDS = new ArrayList<ISound>();

	/**
	 * Lowest priority, so event.sound is recorded after other handlers have seen the event.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onPlaySound(PlaySoundEvent17 event) {
		SOUNDS.add(event.sound);
	}

	/**
	 * Same as the six-argument drawTexturedModalRect, but at the caller's depth z instead of −90.
	 */
	public void drawTexturedModalRect(int x, int y, int u, int v, int w, int h, int z) {
		float f = 0.00390625F;
		float f1 = 0.00390625F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();

		tessellator.func_78374_a(x + 0, y + h, z, (u + 0) * f, (v + h) * f1);
		tessellator.func_78374_a(x + w, y + h, z, (u + w) * f, (v + h) * f1);
		tessellator.func_78374_a(x + w, y + 0, z, (u + w) * f, (v + 0) * f1);
		tessellator.func_78374_a(x + 0, y + 0, z, (u + 0) * f, (v + 0) * f1);
		tessellator.func_78381_a();
	}

	/**
	 * Thermal-visor temperatures: onShadersStart sets temperatureWorld from the biome and resets
	 * temperatureSurroundings to 0, and onPostProcessorStart blends the two for ThermalVisorPost.
	 */
	public static float temperatureSurroundings = 0F, temperatureWorld = 0F;
	public static final ThermalBlockAccess THERMAL_ACCESS = new ThermalBlockAccess();

	/**
	 * Runs last. HELD_ITEM upgrade lines are added with the hovered stack as the held item. For
	 * each armor type 0–3 the stack is valid for, that slot's category is added with the stack in
	 * that slot and the player's current pieces elsewhere. Nothing is added without a client
	 * player.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onItemTooltip(ItemTooltipEvent event) {

		ItemStack stack = event.itemStack;
		if (stack == null) 
			return;

		List list = event.toolTip;

		EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
		if (player != null) {

			ItemStack heldItem = player.func_70694_bm();
			ItemStack helmet = player.func_82169_q(3);
			ItemStack chestplate = player.func_82169_q(2);
			ItemStack leggings = player.func_82169_q(1);
			ItemStack boots = player.func_82169_q(0);

			ClientUtil.addUpgrades(list, IUpgrade.GuiCategory.HELD_ITEM, stack, helmet, chestplate, leggings, boots, player);

			if (stack.func_77973_b().isValidArmor(stack, 0, player))
				ClientUtil.addUpgrades(list, IUpgrade.GuiCategory.HELMET, heldItem, stack, chestplate, leggings, boots, player);

			if (stack.func_77973_b().isValidArmor(stack, 1, player))
				ClientUtil.addUpgrades(list, IUpgrade.GuiCategory.CHESTPLATE, heldItem, helmet, stack, leggings, boots, player);

			if (stack.func_77973_b().isValidArmor(stack, 2, player))
				ClientUtil.addUpgrades(list, IUpgrade.GuiCategory.LEGGINGS, heldItem, helmet, chestplate, stack, boots, player);

			if (stack.func_77973_b().isValidArmor(stack, 3, player))
				ClientUtil.addUpgrades(list, IUpgrade.GuiCategory.BOOTS, heldItem, helmet, chestplate, leggings, stack, player);

			IMetroidArmor armor;

			if (stack.func_77973_b() instanceof IMetroidArmor) {
				armor = (IMetroidArmor) stack.func_77973_b();
				// Metroid armor with a positive max energy gets a gold energy line, current/max,
				// with both values truncated to int: 350.7 of 1000 shows 350/1000.
				if (armor.getMaxEnergy(stack) > 0) {
					list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.energy") + ": " + Integer.toString((int) armor.getEnergy(stack)) + "/" + Integer.toString((int) armor.getMaxEnergy(stack)));
				}
			}
		}
	}

	/**
	 * Sets MainShader's per-frame values each time shaders start: booster wave, active ticks,
	 * screen size, hypermode state and the dark-visor mask.
	 */
	@SubscribeEvent
	public void onShadersStart(ShaderEvent.Start event) {
		EntityLivingBase renderEntity;

		// With framebuffers and the thermal visor, temperatureWorld is biome.func_150564_a at the
		// view entity's block times 0.25, clamped to 0..1: 0.8 gives 0.2, and 8 would clamp to 1.
		if (GLSLHelper.framebuffersEnabled() && visormode == Visors.thermal) {
			renderEntity = Minecraft.func_71410_x().field_71451_h;
			BiomeGenBase biome = renderEntity.field_70170_p.func_72807_a(
					MathHelper.func_76128_c(renderEntity.field_70165_t), 
					MathHelper.func_76128_c(renderEntity.field_70161_v)
					);
			temperatureWorld = MathHelper.func_76131_a(
					biome.func_150564_a(
							MathHelper.func_76128_c(renderEntity.field_70165_t), 
							MathHelper.func_76128_c(renderEntity.field_70163_u), 
							MathHelper.func_76128_c(renderEntity.field_70161_v)
							) * 0.25f
					, 0, 1);

			temperatureSurroundings = 0;
		}




		MainShader shader = MainShader.INSTANCE;

		shader.setSpecial(0);
		// (cos + 1) × 0.5 maps the cosine into 0..1: cos 1 gives 1 and cos −1 gives 0.
		shader.setBoosterVal((float) ((MathHelper.func_76134_b((float)(boosterrot + 5.0f*MetroidClientTickHandler.partial * Math.PI / 180.0)) + 1) * 0.5));

		shader.setActiveTicks(echoKey + MetroidClientTickHandler.partial);

		shader.setScreenSizeInv(Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);

		HyperType hType = MC3DataPlayer.get(Minecraft.func_71410_x().field_71439_g).getHyperType();

		if (hType.isPED) shader.setHypermode(true);
		else shader.setHypermode(false);

		// The hypermode-disable flag is cleared at every shader start, so any stopShadersHypermode
		// still in effect is undone here.
		shader.setHypermodeDisable(false);

		// The mask is bound on texture unit 7 with linear filtering. Switching back to unit 0
		// afterwards keeps later texture binds on the default unit.
		OpenGlHelper.func_77473_a(GL13.GL_TEXTURE7);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(DARKVISORMASK);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		OpenGlHelper.func_77473_a(GL13.GL_TEXTURE0);

		initHypermodeVals();

		// The x-ray and echo visors also lock MobThermals blending until onShadersStop.
		if (visormode == Visors.xray || visormode == Visors.echo)
			MobThermals.lockBlending = true;
	}

	/**
	 * Passes the phazon block icons to MainShader; onShadersStart calls it on every shader start.
	 */
	public static void initHypermodeVals() {
		MainShader.INSTANCE.setHyperblockIcons(PhazonOre.icon, PhazonOre.icon2,
											 LiquidPhazon.stillIcon, LiquidPhazon.flowingIcon, 
											 RedPhazon.icon,
											 RedPhazonCrystal.icon,
											 PhazonMushroomBlock.icon, PhazonMushroomBlock.icon2); 
	}
	
	/**
	 * Records whether stopShadersHypermode has run since the last start. startShadersHypermode
	 * clears the disable flag only when it has, so repeated start calls do nothing.
	 */
	private static boolean stopped = false;

	public static void startShadersHypermode() {
		if (stopped) {
			stopped = false;
			if (ShaderRegistry.shadersActive)
				MainShader.INSTANCE.setHypermodeDisable(false);
		}
	}

	public static void stopShadersHypermode() {
		stopped = true;
		if (ShaderRegistry.shadersActive)
			MainShader.INSTANCE.setHypermodeDisable(true);
	}

	/**
	 * The sky is skipped entirely under the x-ray, echo and thermal visors.
	 */
	@SubscribeEvent
	public void onRenderSky(ShaderEvent.RenderSky event) {
		if (visormode == Visors.xray || visormode == Visors.echo || visormode == Visors.thermal)
			event.setCanceled(true);
	}

	/**
	 * Lowest priority, so it adjusts the colour the other handlers leave. PED hypermode greys the
	 * fog by lightness, (min + max)/2: (0.2, 0.6, 0.4) becomes 0.4 in each channel. The visor can
	 * then override it: fixed dark blue for x-ray, black for thermal and echo, grey for dark.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onFogColors(EntityViewRenderEvent.FogColors event) {

		float mr = event.red, mg = event.green, mb = event.blue;

		if (MC3DataPlayer.get(Minecraft.func_71410_x().field_71439_g).getHyperType().isPED) {
			mr = (Math.min(Math.min(mr, mg), mb) + Math.max(Math.max(mr, mg), mb))*0.5f;
			mg = mr;
			mb = mr;
		}

		if (visormode == Visors.xray) {
			mr = 0.024f;
			mg = 0.031f;
			mb = 0.184f;
		} else if (visormode == Visors.thermal || visormode == Visors.echo) {
			mr = 0.0F;
			mg = 0.0F;
			mb = 0.0F;
		} else if (visormode == Visors.command) {
			// Green is computed after red is set to 0, so the min includes that 0: (0.2, 0.6, 0.4)
			// gives green (0 + 0.6) × 0.5 = 0.3 and blue 0.15.
			mr = 0.0f;
			mg = (Math.min(Math.min(mr, mg), mb) + Math.max(Math.max(mr, mg), mb))*0.5f;		
			mb = mg * 0.5f;
		} else if (visormode == Visors.dark) {
			mr = (Math.min(Math.min(mr, mg), mb) + Math.max(Math.max(mr, mg), mb))*0.5f;
			mg = mr;
			mb = mr;
		}

		event.red = mr;
		event.green = mg;
		event.blue = mb;
	}

	/**
	 * While MetroidClientTickHandler.hyperHeld is positive, the FOV is scaled by a factor derived
	 * from f = (hyperHeld + partial)/10. Below 1 the factor is 1 + 0.4f, so f 0.5 gives 1.2; from
	 * 1 up to 1.2 it is 0.2; above that it is 1, which leaves the FOV unchanged.
	 */
	@SubscribeEvent
	public void onFOV(FOVUpdateEvent event) {
		if (MetroidClientTickHandler.hyperHeld > 0) {
			float f = (MetroidClientTickHandler.hyperHeld + MetroidClientTickHandler.partial) / 10.0f;
			if (f < 1) {
				f = (1 + f*0.4f);
			} else if (f < 1.2f) {
				f = 0.2f;
			} else f = 1;

			event.newfov *= f;
		}
	}

	/**
	 * In a biome of type API.DARK, fog switches to exponential-squared with density 0.03, unless
	 * the visor has the DARK or ECHO attribute.
	 */
	@SubscribeEvent
	public void onFog(EntityViewRenderEvent.RenderFogEvent event) {

		if (!visormode.getAttribute(IVisorAttribute.DARK) &&
			!visormode.getAttribute(IVisorAttribute.ECHO)) {
			if (BiomeDictionary.isBiomeOfType(event.entity.field_70170_p.func_72807_a(
					(int)event.entity.field_70165_t, (int)event.entity.field_70161_v), API.DARK)) {

				GL11.glFogi(GL11.GL_FOG_MODE, GL11.GL_EXP2);
				GL11.glFogf(GL11.GL_FOG_DENSITY, 0.03f);
			}
		}
	}

	/**
	 * Living entities whose MC3Data frozen is above 0 are drawn with MainShader's frozen flag set;
	 * onRenderLivingPost clears it under the same condition.
	 */
	@SubscribeEvent
	public void onRenderLivingPre(RenderLivingEvent.Pre event) {
		if (ShaderRegistry.shadersActive)
			if (MC3Data.get(event.entity).frozen > 0)
				MainShader.INSTANCE.setFrozen(true);
	}

	@SubscribeEvent
	public void onRenderLivingPost(RenderLivingEvent.Post event) {
		if (ShaderRegistry.shadersActive)	
			if (MC3Data.get(event.entity).frozen > 0)
				MainShader.INSTANCE.setFrozen(false);
	}

	/**
	 * Adds the shared options button to GuiOptions on every init, at width/2 − 155 and height/6 +
	 * 42; a 427 × 240 screen puts it at 58, 82.
	 */
	@SubscribeEvent
	public void onGuiInitPost(GuiScreenEvent.InitGuiEvent.Post event) {
		if (event.gui instanceof GuiOptions) {
			optionsButton.field_146128_h = event.gui.field_146294_l / 2 - 155;
			optionsButton.field_146129_i = event.gui.field_146295_m / 6 + 42;
			event.buttonList.add(optionsButton);
		}
	}

	/**
	 * A single button instance reused across GUI inits; ReloadListener refreshes its label.
	 */
	public static GUIOptionsButton optionsButton = new GUIOptionsButton();

	/**
	 * Falls back to Visors.combat when there is no player, no Metroid helmet, visormode is null,
	 * or the helmet lacks the current visor's upgrade; otherwise visormode is kept.
	 */
	public static void checkVisorMode() {
		if (Minecraft.func_71410_x().field_71439_g != null) {
			ItemStack helmet = Minecraft.func_71410_x().field_71439_g.func_82169_q(3);
			if (visormode != null && MetroidArmorHelper.isMetroidArmor(helmet, Minecraft.func_71410_x().field_71439_g)) {

				if (!visormode.hasUpgrade(Minecraft.func_71410_x().field_71439_g, (IMetroidArmor) helmet.func_77973_b(), helmet)) {
					visormode = Visors.combat;
				}

			} else {
				visormode = Visors.combat;
			}
		} else visormode = Visors.combat;
	}


	/**
	 * Ends the blending lock set by onRenderHandEnd or onShadersStart.
	 */
	@SubscribeEvent
	public void onShadersStop(ShaderEvent.Stop event) {
		MobThermals.lockBlending = false;
	}

	/**
	 * ThermalVisorPost gets temperatureWorld + (1 − temperatureWorld) × temperatureSurroundings,
	 * so surroundings 0 keeps the biome value and 1 gives 1; world 0.2 with surroundings 0.5 gives
	 * 0.6. Static gets the tick counter.
	 */
	@SubscribeEvent
	public void onPostProcessorStart(PostProcessorEvent.Start event) {
		if (event.processor == ThermalVisorPost.INSTANCE) {
			ThermalVisorPost.INSTANCE.setTemperature(temperatureWorld + (1 - temperatureWorld) * temperatureSurroundings);
		} else if (event.processor == Static.INSTANCE) {
			Static.INSTANCE.setTicks(MetroidClientTickHandler.ticks);
		}
	}

	/**
	 * On a resource reload it reloads the looping sound info and deletes and reloads the ship and
	 * mining-laser OBJ models. It also loads the grapple hook model and relabels the options
	 * button in the current language.
	 */
	public static class ReloadListener implements IResourceManagerReloadListener {

		@Override
		public void func_110549_a(IResourceManager manager) {
			LoopingSounds.loadInfos();

			RenderShip.model.delete();
			TileEntityMiningLaserRenderer.model.delete();

			RenderShip.model = OBJModel.tryLoadModel(new ResourceLocation("mc3", "models/entities/ship.obj"));
			TileEntityMiningLaserRenderer.model = OBJModel.tryLoadModel(new ResourceLocation("mc3", "models/entities/mining_laser.obj"));
			RenderGrappleHookMP1.model = OBJBlockModel.tryLoadModel(new ResourceLocation("mc3", "models/blocks/grapple_hook_mp1.obj"));

			optionsButton.field_146126_j = I18n.func_135052_a("options.mc3.options");
		}
	}

	/**
	 * A screen-space lock marker holding window position x, y and scale r. Constructing one adds
	 * it to the static INFO list, which is why callers discard the new object. onRenderWorldLast
	 * clears INFO at the start of each call and onRenderOverlayPost draws it; render delegates to
	 * the subclass's renderIcon.
	 */
	public static abstract class LockInfo {
		public static final LinkedList<LockInfo> INFO = new LinkedList();

		public final LockData data;
		public final float x, y, r;

		protected LockInfo(LockData data, float x, float y, float r) {
			this.data = data;
			this.x = x;
			this.y = y;
			this.r = r;

			INFO.add(this);
		}

		protected void render(float ticks) {
			renderIcon(ticks);
		}

		protected abstract void renderIcon(float ticks);
	}

	/**
	 * Marker for a lock-on candidate, drawn with the candidate's alpha a through the lock's
	 * renderIcon.
	 */
	public static class LockIconInfo extends LockInfo {
		private final float alpha;

		private LockIconInfo(LockRenderData data, float x, float y, float r) {
			super(data.lock, x, y, r);
			alpha = data.a;
		}

		protected void renderIcon(float ticks) {
			GL11.glColor4f(1, 1, 1, alpha);
			data.renderIcon(ticks);
		}
	}

	/**
	 * Marker for the current lock, drawn at full alpha through renderLockedIcon.
	 */
	public static class LockIconLockedInfo extends LockInfo {

		private LockIconLockedInfo(LockData data, float x, float y, float r) {
			super(data, x, y, r);
		}

		protected void renderIcon(float ticks) {
			GL11.glColor4f(1, 1, 1, 1);
			data.renderLockedIcon(ticks);
		}
	}

	/**
	 * A beam from (x1, y1, z1) to (x2, y2, z2) with the grapple that draws it. As with LockInfo,
	 * construction queues it in INFO, which onRenderWorldLast drains.
	 */
	public static class GrappleInfo {
		public static final LinkedList<GrappleInfo> INFO = new LinkedList();

		private final IGrapple grapple;
		private final double x1, y1, z1, x2, y2, z2;

		private GrappleInfo(IGrapple grapple, double x1, double y1, double z1, double x2, double y2, double z2) {
			this.grapple = grapple;
			this.x1 = x1;
			this.y1 = y1;
			this.z1 = z1;
			this.x2 = x2;
			this.y2 = y2;
			this.z2 = z2;
			INFO.add(this);
		}
	}

	/**
	 * The active visor, shared by all handlers; checkVisorMode resets it to combat when the helmet
	 * no longer supports it.
	 */
	public static VisorType visormode, prevvisormode;
}
