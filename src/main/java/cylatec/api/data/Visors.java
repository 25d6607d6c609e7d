/*
 * Builds the seven visor types once at start: on the client with constructors that also take an
 * icon, an optional resource, a VisorShaderData look, a null argument and a HUD, and on the server
 * with plain named ones. After either branch the dark visor gets the DARK attribute, so that
 * attribute holds on both sides.
 */
package cylatec.api.data;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.client.renderers.HUDExample;
import cylatec.api.client.shaders.VisorShaderData;
import cylatec.api.type.IVisorAttribute;
import cylatec.api.type.VisorType;
import cylatec.client.renderers.hud.HUDCombatMP2;
import cylatec.types.visors.EchoVisorType;
import cylatec.types.visors.ThermalVisorType;
import cylatec.types.visors.XRayVisorType;

import net.minecraft.util.ResourceLocation;

/**
 * The mod's visor types. init() must run once at start; combat is type 0, the centre of the visor
 * wheel and the fallback of every lookup.
 */
public class Visors
{
	public static VisorType combat, thermal, xray, night, echo, dark, command;
	
	public static void init()
	{
		// initClient is SideOnly and so absent on a dedicated server; this side check keeps the
		// server from ever calling it.
		if (FMLCommonHandler.instance().getSide() == Side.CLIENT)
			initClient();
		else
		{
			combat = new VisorType("combat");
			thermal = new ThermalVisorType();
			xray = new XRayVisorType();
			night = new VisorType("night");
			echo = new EchoVisorType();
			dark = new VisorType("dark");
			command = new VisorType("command");
		}
		dark.setAttribute(IVisorAttribute.DARK, true);
	}
	
	@SideOnly(Side.CLIENT)
	private static void initClient()
	{
		// combat passes null where the other plain visors pass an mc3 resource location.
		combat = new VisorType("combat", icon("combat"), null, VisorShaderData.NONE, null, HUDExample.instance);
		thermal = new ThermalVisorType(true);
		xray = new XRayVisorType(true);
		night = new VisorType("night", icon("night"), new ResourceLocation("mc3", "nightvisor"), VisorShaderData.NONE, null, HUDExample.instance);
		echo = new EchoVisorType(true);
		dark = new VisorType("dark", icon("dark"), new ResourceLocation("mc3", "darkvisor"), VisorShaderData.NONE, null, HUDCombatMP2.instance);
		command = new VisorType("command", icon("command"), new ResourceLocation("mc3", "commandvisor"), VisorShaderData.NONE, null, HUDExample.instance);
	}
	
	@SideOnly(Side.CLIENT)
	private static ResourceLocation icon(String name)
	{
		// For example, icon("night") gives mc3:textures/gui/visors/nightvisor.png.
		return new ResourceLocation("mc3", "textures/gui/visors/" + name + "visor.png");
	}
}
