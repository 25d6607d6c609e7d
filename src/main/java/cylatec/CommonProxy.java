package cylatec;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import cylatec.api.block.thermal.ThermalProviders;
import cylatec.api.block.xray.XRayProviders;
import cylatec.api.data.Beams;
import cylatec.api.data.DimensionRegistry;
import cylatec.api.data.Visors;
import cylatec.api.universe.MetroidUniverse;
import cylatec.compat.CompatModule;
import cylatec.compat.CompatProvider;
import cylatec.compat.exnihilo.CompatProviderExNihilo;
import cylatec.compat.futurecommands.CompatProviderFutureCommands;
import cylatec.compat.galacticraft.CompatProviderGalacticraftCore;
import cylatec.compat.galacticraft.CompatProviderGalacticraftPlanets;
import cylatec.compat.gallador.CompatProviderGallaDor;
import cylatec.compat.magicalcrops.CompatProviderMagicalCrops;
import cylatec.compat.prcompat.CompatProviderPRCompat;
import cylatec.compat.tconstruct.CompatProviderTConstruct;
import cylatec.compat.waila.CompatProviderWaila;
import cylatec.dimensions.WorldProviderAether;
import cylatec.dimensions.WorldProviderDarkAether;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Entities;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;
import cylatec.planets.MetroidBiomes;
import cylatec.tileentity.*;
import cylatec.tileentity.transport.TileEntityEnergyPipe;
import cylatec.tileentity.transport.TileEntityItemPipe;
import cylatec.world.WorldGenMetroid;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

/**
 * What both sides create and register. The client proxy extends it and puts its own handlers in
 * place of the common ones.
 */
public class CommonProxy
{
	/** The hazard level of the last tick, for the hazard alert. */
	public static float prevDanger;
	
	/** One provider for each mod with a compat module; a module is loaded when its mod is. */
	public static final CompatProviderGallaDor gallaDorCompat = new CompatProviderGallaDor();
	public static final CompatProviderPRCompat prCompatCompat = new CompatProviderPRCompat();
	public static final CompatProvider[] compatProviders = {prCompatCompat, gallaDorCompat, new CompatProviderWaila(), new CompatProviderExNihilo(),
		new CompatProviderFutureCommands(), new CompatProviderGalacticraftCore(), new CompatProviderGalacticraftPlanets(), new CompatProviderMagicalCrops(),
		new CompatProviderTConstruct()};
	public static final List<CompatModule> compatModules = new ArrayList<CompatModule>();
	
	private static File configDir;
	
	public void preInit(FMLPreInitializationEvent event)
	{
		configDir = event.getModConfigurationDirectory();
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		Settings.load(config);
		Beams.init();
		Visors.init();
		// Ores drop the mod's items, so the items come first.
		MC3Items.init();
		MC3Blocks.init();
		MC3Fluids.init();
		MC3Achievements.init();
		MC3Entities.init(Main.instance);
		registerTileEntities();
		
		// The biomes must exist before a world of either dimension is made.
		MetroidBiomes.init();
		DimensionManager.registerProviderType(Settings.aetherdim, WorldProviderAether.class, false);
		DimensionManager.registerDimension(Settings.aetherdim, Settings.aetherdim);
		DimensionManager.registerProviderType(Settings.darkaetherdim, WorldProviderDarkAether.class, false);
		DimensionManager.registerDimension(Settings.darkaetherdim, Settings.darkaetherdim);
		DimensionRegistry.DARKDIMS.put(Settings.darkaetherdim, 0.05F);
		DimensionRegistry.HEATDIMS.put(-1, 0.05F);
		DimensionRegistry.LIGHTDIMS.put(Settings.aetherdim, Settings.darkaetherdim);
		for(CompatProvider provider : compatProviders)
			if(Loader.isModLoaded(provider.getModId()))
				compatModules.add(provider.load());
	}
	
	public void init(FMLInitializationEvent event)
	{
		registerHandlers();
		LogBookEntries.init();
		ThermalProviders.init(Settings.thermalBlocks);
		XRayProviders.init(Settings.xrayBlocks);
		GameRegistry.registerWorldGenerator(new WorldGenMetroid(), 0);
		ForgeChunkManager.setForcedChunkLoadingCallback(Main.instance, new ForgeChunkManager.LoadingCallback()
		{
			/** A saved mining laser ticket goes back to its laser; one without a laser is let go. */
			@Override
			public void ticketsLoaded(List<ForgeChunkManager.Ticket> tickets, World world)
			{
				for(ForgeChunkManager.Ticket ticket : tickets)
				{
					NBTTagCompound data = ticket.getModData();
					TileEntity tile = world.func_147438_o(data.func_74762_e("miningLaserX"), data.func_74762_e("miningLaserY"), data.func_74762_e("miningLaserZ"));
					if(data.func_74762_e("type") == 1 && tile instanceof TileEntityMiningLaser)
						((TileEntityMiningLaser)tile).forceChunkLoading(ticket);
					else
						ForgeChunkManager.releaseTicket(ticket);
				}
			}
		});
		for(CompatModule module : compatModules)
			module.onInit(event);
	}
	
	public void postInit(FMLPostInitializationEvent event)
	{
		// The ship's star map exists before the compat modules add their planets to it.
		MetroidUniverse.init();
		for(CompatModule module : compatModules)
			module.onPostInit(event);
	}
	
	public void serverStarting(FMLServerStartingEvent event)
	{
		for(CompatModule module : compatModules)
			module.onServerStarting(event);
	}
	
	private static void registerTileEntities()
	{
		GameRegistry.registerTileEntity(TileEntityDoor.class, "mc3.door");
		GameRegistry.registerTileEntity(TileEntityLightAura.class, "mc3.lightaura");
		GameRegistry.registerTileEntity(TileEntityPortalAura.class, "mc3.portalaura");
		GameRegistry.registerTileEntity(TileEntityBGMSetter.class, "mc3.bgmsetter");
		GameRegistry.registerTileEntity(TileEntityEntityTester.class, "mc3.entitytester");
		GameRegistry.registerTileEntity(TileEntityBossSpawner.class, "mc3.bossspawner");
		GameRegistry.registerTileEntity(TileEntityGenerator.class, "mc3.generator");
		GameRegistry.registerTileEntity(TileEntityEnergyTester.class, "mc3.energytester");
		GameRegistry.registerTileEntity(TileEntityGrapplePoint.class, "mc3.grapplepoint");
		GameRegistry.registerTileEntity(TileEntityArmorStand.class, "mc3.armorstand");
		GameRegistry.registerTileEntity(TileEntityImitation.class, "mc3.imitation");
		GameRegistry.registerTileEntity(TileEntityMiningLaser.class, "mc3.mininglaser");
		GameRegistry.registerTileEntity(TileEntityDarkBeacon.class, "mc3.darkbeacon");
		GameRegistry.registerTileEntity(TileEntityEnergyPipe.class, "mc3.energypipe");
		GameRegistry.registerTileEntity(TileEntityItemPipe.class, "mc3.itempipe");
	}
	
	/** The event and tick handlers; the client proxy registers its subclasses instead. */
	protected void registerHandlers()
	{
		MinecraftForge.EVENT_BUS.register(new MetroidEventHandler());
		FMLCommonHandler.instance().bus().register(new MetroidTickHandler());
	}
	
	/** A compat module's own config file in the config folder, loaded. */
	public static Configuration getConfig(String name)
	{
		Configuration config = new Configuration(new File(configDir, name + ".cfg"));
		config.load();
		return config;
	}
	
	/** A fake player standing at the centre of the given block, for machines that act as a player. */
	public static FakePlayer getFakePlayer(World world, int x, int y, int z, String name)
	{
		FakePlayer player = FakePlayerFactory.get((WorldServer)world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
		player.func_70107_b(x + 0.5D, y + 0.5D, z + 0.5D);
		return player;
	}
	
	/** The client's own player; none on a server. */
	public EntityPlayer getPlayer()
	{
		return null;
	}
	
	public boolean isThePlayer(EntityPlayer player)
	{
		return false;
	}
	
	/** Plays a sound to the client's player alone; nothing on a server. */
	public void playStaticSound(ResourceLocation sound)
	{
	}
	
	/** Opens the ship's star map on the client; nothing on a server. */
	public void openShipGui()
	{
	}
}
