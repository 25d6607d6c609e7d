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

import cylatec.api.block.thermal.ThermalProviders;
import cylatec.api.block.xray.XRayProviders;
import cylatec.api.data.Beams;
import cylatec.api.data.Visors;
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
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Entities;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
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
		MC3Fluids.init();
		MC3Blocks.init();
		MC3Items.init();
		MC3Entities.init(Main.instance);
		MC3Achievements.init();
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
		for(CompatModule module : compatModules)
			module.onInit(event);
	}
	
	public void postInit(FMLPostInitializationEvent event)
	{
		for(CompatModule module : compatModules)
			module.onPostInit(event);
	}
	
	public void serverStarting(FMLServerStartingEvent event)
	{
		for(CompatModule module : compatModules)
			module.onServerStarting(event);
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
	public Entity getPlayer()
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
	
	/** Opens the screen of the tile (BGM setter, entity tester, boss spawner: their write(ByteBuf)) on the player's client. */
	public void openTileGui(net.minecraft.entity.player.EntityPlayerMP player, net.minecraft.tileentity.TileEntity tile)
	{
		// TODO(lead): send the client packet that builds GuiBGMSetter/GuiEntityTester/GuiBossSpawner from tile.write(buf)
	}
}
