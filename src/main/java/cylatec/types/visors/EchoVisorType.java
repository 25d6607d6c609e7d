/*
 * Defines the echo visor, which carries the ECHO attribute and, on the client, shows sound sources
 * as icons. The server constructor sets only the name and attribute; the client one also supplies
 * a texture, a resource name, two shaders and a HUD. Each frame onRenderWorld draws a billboard at
 * every sound in MetroidClientEventHandler.SOUNDS and prunes those that have stopped, while
 * onRenderBlockOverlay hides the water overlay.
 */
package cylatec.types.visors;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gallador.api.ShaderRegistry;

import java.util.ArrayList;

import cylatec.api.client.shaders.EchoVisorPost;
import cylatec.api.client.shaders.EchoVisorShader;
import cylatec.api.client.shaders.MainShader;
import cylatec.api.type.IVisorAttribute;
import cylatec.api.type.VisorType;
import cylatec.client.MetroidClientEventHandler;
import cylatec.client.renderers.hud.HUDCombatMP2;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

public class EchoVisorType extends VisorType
{
	@SideOnly(Side.SERVER)
	public EchoVisorType()
	{
		super("echo");
		setAttribute(IVisorAttribute.ECHO, true);
		
	}
	
	@SideOnly(Side.CLIENT)
	public EchoVisorType(boolean unused)
	{
		super("echo", new ResourceLocation("mc3", "textures/gui/visors/echovisor.png"), new ResourceLocation("mc3", "echovisor"), EchoVisorShader.INSTANCE, EchoVisorPost.INSTANCE, HUDCombatMP2.instance);
		setAttribute(IVisorAttribute.ECHO, true);
	}
	
	private static final ResourceLocation soundTex = new ResourceLocation("mc3", "textures/gui/sound.png");
	
	@SideOnly(Side.CLIENT)
	@Override
	public void onRenderWorld(RenderWorldLastEvent event, ItemStack stack)
	{
		Minecraft mc = Minecraft.func_71410_x();
        EntityLivingBase renderViewEntity = mc.field_71451_h;
        World world = renderViewEntity.field_70170_p;
        
        // The camera position is interpolated between the last and current tick, so icons stay
        // fixed in the world between ticks.
        double posX = renderViewEntity.field_70169_q + (renderViewEntity.field_70165_t - renderViewEntity.field_70169_q) * event.partialTicks;
        double posY = renderViewEntity.field_70167_r + (renderViewEntity.field_70163_u - renderViewEntity.field_70167_r) * event.partialTicks;
        double posZ = renderViewEntity.field_70166_s + (renderViewEntity.field_70161_v - renderViewEntity.field_70166_s) * event.partialTicks;
        
        Tessellator tessellator = Tessellator.field_78398_a;
        
		GL11.glDisable(GL11.GL_CULL_FACE);
		// With depth testing off, the icons show through walls; culling and depth testing are
		// turned back on at the end.
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		
		ArrayList<ISound> toRemove = new ArrayList<ISound>();
		
		// Special mode 1 is set only while shaders are active and is reset to 0 after the loop.
		if(ShaderRegistry.shadersActive)
			MainShader.INSTANCE.setSpecial(1);
		
		Minecraft.func_71410_x().field_71446_o.func_110577_a(soundTex);
		for (ISound sound : MetroidClientEventHandler.SOUNDS)
		{
			// Sounds the sound handler no longer reports as playing are gathered here and removed
			// after the loop, not during the for-each.
			if (!Minecraft.func_71410_x().func_147118_V().func_147692_c(sound))
			{
				toRemove.add(sound);
				continue;
			}
			
			// Silent sounds are skipped but kept in the list.
			if (sound.func_147653_e() <= 0.0F)
			{
				continue;
			}
			
			double offX = sound.func_147649_g() - posX;
			double offY = sound.func_147654_h() - posY;
			double offZ = sound.func_147651_i() - posZ;
			double distance = MathHelper.func_76133_a(offX * offX + offY * offY + offZ * offZ);
			
			// Sources closer than half a block or farther than 40 are not drawn.
			if (distance < 0.5 || distance > 40.0)
			{
				continue;
			}
			
			GL11.glPushMatrix();

			// billboard facing the camera
			GL11.glTranslated(offX, offY, offZ);
			// Rotating by the render manager's yaw and pitch turns the quad to face the viewer.
			GL11.glRotatef(180.0F - RenderManager.field_78727_a.field_78735_i, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(-RenderManager.field_78727_a.field_78732_j, 1.0F, 0.0F, 0.0F);

			// The 2 by 2 quad scaled by half is one block wide.
			float scale = 0.5f;
			GL11.glScalef(scale, scale, scale);

			tessellator.func_78382_b();
			tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
			tessellator.func_78374_a(-1.0, -1.0, 0, 0, 1);
			tessellator.func_78374_a(1.0, -1.0, 0, 1, 1);
			tessellator.func_78374_a(1.0, 1.0, 0, 1, 0);
			tessellator.func_78374_a(-1.0, 1.0, 0, 0, 0);
			tessellator.func_78381_a();

			GL11.glPopMatrix();
		}
		
		if(ShaderRegistry.shadersActive)
			MainShader.INSTANCE.setSpecial(0);
		
		MetroidClientEventHandler.SOUNDS.removeAll(toRemove);
        
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void onRenderBlockOverlay(RenderBlockOverlayEvent event, ItemStack stack)
	{
		// Cancelling the event keeps the water screen overlay from being drawn while this visor is
		// in use.
		if(event.overlayType == RenderBlockOverlayEvent.OverlayType.WATER)
			event.setCanceled(true);
	}
}
