/*
 * Checks the client event handler by posting Forge events and reading the handler's static state.
 * start wears a PED suit whose helmet carries the thermal upgrade, then ticks twice so the handler
 * sees it. overlay posts a Pre overlay event and reports whether it was cancelled, which means the
 * element is hidden. The tests share MetroidClientEventHandler's static fields and ClientSettings,
 * and several put back what they change.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.client.shaders.MainShader;
import cylatec.api.data.Visors;
import cylatec.api.item.IMetroidArmor;
import cylatec.client.ClientSettings;
import cylatec.client.MetroidClientEventHandler;
import cylatec.client.MetroidClientTickHandler;
import cylatec.client.gui.GuiMetroidOptions;
import cylatec.client.gui.component.GUIOptionsButton;
import cylatec.client.models.entity.ModelMorphBall;
import cylatec.client.renderers.hud.HUDThermal;
import cylatec.init.MC3Items;
import cylatec.networking.server.ClientConfigPacket;

import gallador.api.ShaderRegistry;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The client event handler: HUD hooks, render hooks, tooltips, the options screen and /justin bailey. */
@RunWith(HostRunner.class)
public class ClientEventTest
{
	@BeforeClass
	public static void start()
	{
		ItemStack helmet = wear(player, 150F, suit("ped"))[0];
		((IMetroidArmor)helmet.func_77973_b()).applyUpgrade(helmet, "thermal", player);
		tick(2);
	}
	
	private static boolean overlay(ElementType type)
	{
		RenderGameOverlayEvent parent = new RenderGameOverlayEvent(0F, new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d), 0, 0);
		// The bus returns true when a handler cancels the event.
		return MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, type));
	}
	
	@Test
	public void hudHooksHideTheCrosshairAndAirAndPickTheVisorsHud()
	{
		// With the HUD on, both the crosshair and the air bar are hidden.
		ClientSettings.renderHUD = true;
		assertTrue(overlay(ElementType.CROSSHAIRS));
		assertTrue(overlay(ElementType.AIR));
		MetroidClientEventHandler.visormode = Visors.thermal;
		tick(1);
		assertSame(HUDThermal.instance, MetroidClientEventHandler.visormode.getHUD());
		
		ItemStack chest = player.field_71071_by.field_70460_b[2];
		// Without the chest piece the air bar shows again and the visor falls back to combat. The
		// chest is put back afterwards.
		player.field_71071_by.field_70460_b[2] = null;
		tick(2);
		assertFalse(overlay(ElementType.AIR));
		assertSame(Visors.combat, MetroidClientEventHandler.visormode);
		player.field_71071_by.field_70460_b[2] = chest;
		tick(1);
		
		int rot = MetroidClientEventHandler.screwAttackRot;
		tick(1);
		// The screw attack angle gains 30 per tick and wraps at 360: 345 becomes 15.
		assertEquals((rot + 30) % 360, MetroidClientEventHandler.screwAttackRot);
	}
	
	@Test
	public void renderHooksSwapModelsHidePartsSetFovFogAndTooltips()
	{
		EntityOtherPlayerMP other = new EntityOtherPlayerMP(mc.field_71441_e, new GameProfile(null, "Other"));
		MC3DataPlayer.get(other).morph = true;
		RenderPlayer renderer = new RenderPlayer();
		// A morphed player is drawn with the morph ball model during Pre, and Post restores the
		// renderer's own model.
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(other, renderer, 0F));
		assertTrue(renderer.field_77045_g instanceof ModelMorphBall);
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(other, renderer, 0F));
		assertSame(renderer.field_77109_a, renderer.field_77045_g);
		ShaderRegistry.shadersActive = true;
		MC3DataPlayer.get(other).setHyperType(HyperType.PED);
		MC3DataPlayer.get(other).boost = 100;
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(other, renderer, 0F));
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(other, renderer, 0F));
		// In PED hypermode with boost 100 and shaders active, the booster flag stays off after
		// rendering.
		assertFalse(MainShader.INSTANCE.booster);
		ShaderRegistry.shadersActive = false;
		
		EntityClientPlayerMP client = mc.field_71439_g;
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(client, renderer, 0F));
		// For the client's own player Pre hides the head part, and Post shows it again.
		assertFalse(renderer.field_77109_a.field_78116_c.field_78806_j);
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(client, renderer, 0F));
		assertTrue(renderer.field_77109_a.field_78116_c.field_78806_j);
		
		MetroidClientTickHandler.hyperHeld = 5;
		// Five ticks of the hypermode key widen the FOV factor to 1.2.
		assertEquals(1.2F, client.func_71151_f(), 0.01F);
		MetroidClientTickHandler.hyperHeld = 0;
		MetroidClientEventHandler.visormode = Visors.thermal;
		EntityViewRenderEvent.FogColors fog = new EntityViewRenderEvent.FogColors(null, client, null, 0D, 0.5F, 0.6F, 0.7F);
		MinecraftForge.EVENT_BUS.post(fog);
		// Under the thermal visor the fog's green is zeroed.
		assertEquals(0F, fog.green, 0F);
		
		ItemStack beam = new ItemStack(MC3Items.beam);
		beam.func_77982_d(new NBTTagCompound());
		// A beam whose tag has the missile upgrade lists that upgrade's lore key.
		beam.func_77978_p().func_74757_a("missile", true);
		List<String> tooltip = beam.func_82840_a(client, false);
		assertTrue(tooltip.toString(), tooltip.toString().contains("lore.mc3.upgrade.missile"));
	}
	
	@Test
	public void optionsScreenSavesOnDoneAndCancelChangesNothing() throws Exception
	{
		boolean radar = ClientSettings.renderRadar;
		mc.func_147108_a(new GuiOptions(null, mc.field_71474_y));
		click(GUIOptionsButton.ID);
		assertTrue(mc.field_71462_r instanceof GuiMetroidOptions);
		// The second click after the toggle decides the outcome. With 201 the toggle is dropped
		// and radar keeps its old value.
		click(102);
		click(201);
		assertEquals(radar, ClientSettings.renderRadar);
		
		assertTrue(mc.field_71462_r instanceof GuiOptions);
		click(GUIOptionsButton.ID);
		SimpleNetworkWrapper.DELIVERED.clear();
		click(102);
		// With 200 the toggle is kept, and one config packet goes out. The file must hold the
		// flipped radar value.
		click(200);
		assertEquals(!radar, ClientSettings.renderRadar);
		assertTrue(mc.field_71462_r instanceof GuiOptions);
		assertEquals(1, sent(ClientConfigPacket.class));
		String saved = new String(Files.readAllBytes(new File("target/test-run/config/mc3_client.cfg").toPath()), "UTF-8");
		assertTrue(saved, saved.contains("B:radar=" + !radar));
		mc.func_147108_a(null);
	}
	
	private static void chat(String line)
	{
		// Opens a chat screen holding the line and submits it as if typed.
		mc.func_147108_a(new GuiChat(line));
		mc.field_71462_r.standInKey('\r', 28);
	}
	
	@Test
	public void justinBaileyTogglesTheZeroSuitLook()
	{
		boolean jb = MetroidClientEventHandler.jb;
		chat("/justin bailey");
		assertEquals(!jb, MetroidClientEventHandler.jb);
		// An argument other than bailey leaves the flag alone. The second bailey flips it back, so
		// the test leaves the flag as it found it.
		chat("/justin someone");
		assertEquals(!jb, MetroidClientEventHandler.jb);
		chat("/justin bailey");
		assertEquals(jb, MetroidClientEventHandler.jb);
	}
}
