/*
 * FML's entry point for the mod: each lifecycle event is handed straight to the proxy that FML
 * picked for the running side. preInit also creates the ability interface and the network channel,
 * and numbers every packet, before the proxy registers content. The shared fields here are read
 * across the mod: the instance for entity and chunk loading registration, the channel for sending
 * packets, and the logger.
 */
package cylatec;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import cylatec.networking.client.*;
import cylatec.networking.server.*;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Each "after:" entry only orders loading behind that mod when it is present and does not require
 * it; the compat providers still check Loader.isModLoaded before loading a module.
 */
@Mod(modid = Main.MODID, name = "MC3", version = "1.7.10", dependencies = "after:TConstruct;after:GalacticraftCore;after:GalacticraftMars;after:Waila;after:exnihilo;after:magicalcrops;after:futurecommands;after:gallador;after:ProjRed|Compatibility")
public class Main
{
	public static final String MODID = "mc3";
	
	/**
	 * Filled in by FML; CommonProxy passes it when registering entities and the forced chunk
	 * loading callback.
	 */
	@Mod.Instance(MODID)
	public static Main instance;
	
	/**
	 * FML sets this before preInit to a ClientProxy on a client and a CommonProxy on a dedicated
	 * server, so every proxy call below dispatches to that side's override.
	 */
	@SidedProxy(clientSide = "cylatec.client.ClientProxy", serverSide = "cylatec.CommonProxy")
	public static CommonProxy proxy;
	
	/**
	 * Null until preInit runs; any send before then would fail.
	 */
	public static SimpleNetworkWrapper network;
	
	public static final Logger LOGGER = LogManager.getLogger("MC3");
	
	/** The mod's MC3CommandPass; constructing it makes it the shared instance. */
	public static CommandPass PASS;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Made before proxy.preInit, so the API instance is already set when the mod's own content
		// is registered.
		PASS = new CommandPass();
		// The channel has to exist before registerPackets adds messages to it and before the proxy
		// or its handlers send anything.
		network = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
		registerPackets();
		proxy.preInit(event);
	}
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		proxy.init(event);
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		proxy.postInit(event);
	}
	
	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event)
	{
		proxy.serverStarting(event);
	}
	
	/** Client packets are handled on the client, server packets on the server; ids in this order. */
	private static void registerPackets()
	{
		// Discriminators follow call order: the thirteen client-side messages get 0 to 12 and the
		// sixteen server-side ones 13 to 28. Client and server run this same code, so the ids
		// match on both ends; inserting a line shifts every later id, and a mismatch between mod
		// builds would make messages decode as the wrong type.
		int id = 0;
		// Side.CLIENT means the handler runs on the client, so these are messages the server sends
		// to players.
		network.registerMessage(DataSyncPacket.Handler.class, DataSyncPacket.class, id++, Side.CLIENT);
		network.registerMessage(SelfSyncPacket.Handler.class, SelfSyncPacket.class, id++, Side.CLIENT);
		network.registerMessage(LoginPacket.Handler.class, LoginPacket.class, id++, Side.CLIENT);
		network.registerMessage(LogbookPacket.Handler.class, LogbookPacket.class, id++, Side.CLIENT);
		network.registerMessage(GrappleSyncPacket.Handler.class, GrappleSyncPacket.class, id++, Side.CLIENT);
		network.registerMessage(HurtPacket.Handler.class, HurtPacket.class, id++, Side.CLIENT);
		network.registerMessage(TicksAlivePacket.Handler.class, TicksAlivePacket.class, id++, Side.CLIENT);
		network.registerMessage(MusicOverridePacket.Handler.class, MusicOverridePacket.class, id++, Side.CLIENT);
		network.registerMessage(MusicResetPacket.Handler.class, MusicResetPacket.class, id++, Side.CLIENT);
		network.registerMessage(ExplosionPacket.Handler.class, ExplosionPacket.class, id++, Side.CLIENT);
		network.registerMessage(ParticlePacket.Handler.class, ParticlePacket.class, id++, Side.CLIENT);
		network.registerMessage(ImitationUpdateTileEntityPacket.Handler.class, ImitationUpdateTileEntityPacket.class, id++, Side.CLIENT);
		network.registerMessage(TileGuiPacket.Handler.class, TileGuiPacket.class, id++, Side.CLIENT);
		
		// From here on Side.SERVER: messages a client sends, handled on the server; this first one
		// gets id 13.
		network.registerMessage(ClientConfigPacket.Handler.class, ClientConfigPacket.class, id++, Side.SERVER);
		network.registerMessage(ClientDataPacket.Handler.class, ClientDataPacket.class, id++, Side.SERVER);
		network.registerMessage(LockPacket.Handler.class, LockPacket.class, id++, Side.SERVER);
		network.registerMessage(BeamPacket.Handler.class, BeamPacket.class, id++, Side.SERVER);
		network.registerMessage(BeamFirePacket.Handler.class, BeamFirePacket.class, id++, Side.SERVER);
		network.registerMessage(MissileFirePacket.Handler.class, MissileFirePacket.class, id++, Side.SERVER);
		network.registerMessage(ComboPreFirePacket.Handler.class, ComboPreFirePacket.class, id++, Side.SERVER);
		network.registerMessage(ComboFirePacket.Handler.class, ComboFirePacket.class, id++, Side.SERVER);
		network.registerMessage(HyperPacket.Handler.class, HyperPacket.class, id++, Side.SERVER);
		network.registerMessage(DownPacket.Handler.class, DownPacket.class, id++, Side.SERVER);
		network.registerMessage(MorphPacket.Handler.class, MorphPacket.class, id++, Side.SERVER);
		network.registerMessage(PlanetTravelPacket.Handler.class, PlanetTravelPacket.class, id++, Side.SERVER);
		network.registerMessage(UpgradeStatePacket.Handler.class, UpgradeStatePacket.class, id++, Side.SERVER);
		network.registerMessage(BGMSetterSetPacket.Handler.class, BGMSetterSetPacket.class, id++, Side.SERVER);
		network.registerMessage(EntityTesterSetPacket.Handler.class, EntityTesterSetPacket.class, id++, Side.SERVER);
		// Last registration, id 28; a new message added after it takes 29 without moving any
		// existing id.
		network.registerMessage(BossSpawnerSetPacket.Handler.class, BossSpawnerSetPacket.class, id++, Side.SERVER);
	}
}
