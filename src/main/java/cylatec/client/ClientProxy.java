/*
 * Client-side proxy that adds client setup on top of the common proxy. Pre-init loads a client
 * settings file. Init sets the starting visor, key bindings, a client command, the armour and
 * sphere models, a resource reload listener, and the block, tile entity and entity renderers. It
 * also registers the client event and tick handlers. It answers the common proxy's player, sound
 * and ship-screen calls from the running Minecraft instance. Its static models and renderer stay
 * null until init assigns them.
 */
package cylatec.client;

import java.io.File;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import cylatec.CommonProxy;
import cylatec.api.data.Visors;
import cylatec.armor.ZeroSuit;
import cylatec.client.command.JustinBailey;
import cylatec.client.gui.GuiShip;
import cylatec.client.models.armor.ModelArmor;
import cylatec.client.models.armor.ModelZeroSuit;
import cylatec.client.renderers.block.RenderDoor;
import cylatec.client.renderers.block.RenderGrappleHookMP1;
import cylatec.client.renderers.block.RenderSpiderRail;
import cylatec.client.renderers.entity.RenderShip;
import cylatec.client.renderers.entity.mob.RenderCacatac;
import cylatec.client.renderers.entity.mob.RenderMetroid;
import cylatec.client.renderers.entity.mob.RenderPuffer;
import cylatec.client.renderers.entity.mob.dark.RenderDarkZombie;
import cylatec.client.renderers.entity.projectile.RenderFocusBolt;
import cylatec.client.renderers.entity.projectile.RenderShot;
import cylatec.client.renderers.entity.projectile.bomb.RenderPowerBomb;
import cylatec.client.renderers.entity.projectile.bomb.RenderTheronianBomb;
import cylatec.client.renderers.tileentity.TileEntityDoorRenderer;
import cylatec.client.renderers.tileentity.TileEntityImitationRenderer;
import cylatec.client.renderers.tileentity.TileEntityMiningLaserRenderer;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.entity.mob.EntityCacatac;
import cylatec.entity.mob.EntityPuffer;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.entity.mob.metroid.tallon.EntityTallonMetroid;
import cylatec.entity.projectile.EntityFireBolt;
import cylatec.entity.projectile.EntityFocusBolt;
import cylatec.entity.projectile.EntityMissile;
import cylatec.entity.projectile.annihilator.EntitySonicBoom;
import cylatec.entity.projectile.dark.EntityDarkBurst;
import cylatec.entity.projectile.hyper.EntityPhazonBeam;
import cylatec.entity.projectile.light.EntitySunBurst;
import cylatec.entity.projectile.plasma.EntityFlamethrower;
import cylatec.entity.projectile.power.EntityChargedPowerShot;
import cylatec.entity.projectile.power.EntityPowerShot;
import cylatec.entity.projectile.bomb.EntityPowerBomb;
import cylatec.entity.projectile.bomb.EntityTheronianBomb;
import cylatec.tileentity.TileEntityDoor;
import cylatec.tileentity.TileEntityImitation;
import cylatec.tileentity.TileEntityMiningLaser;
import cylatec.utils.OBJModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

public class ClientProxy extends CommonProxy
{
	/** The client's own settings file, written by the options screen. */
	public static Configuration clientConfig;
	
	/** The PED suit's model, one for every slot. */
	public static ModelBiped ped;
	/** A unit sphere, for the power bomb blasts. */
	public static OBJModel sphere;
	/**
	 * The door tile entity renderer, kept here by reference as well as bound in init.
	 */
	public static TileEntityDoorRenderer doorRenderer;
	
	@Override
	public void preInit(FMLPreInitializationEvent event)
	{
		// Common pre-init runs before any client-only setup.
		super.preInit(event);
		clientConfig = new Configuration(new File(event.getModConfigurationDirectory(), "mc3_client.cfg"));
		clientConfig.load();
		// ClientSettings reads from the file just loaded, so load has to come first.
		ClientSettings.load(clientConfig);
	}
	
	@Override
	public void init(FMLInitializationEvent event)
	{
		super.init(event);
		// The current and previous visor both start as combat, so they agree at startup.
		MetroidClientEventHandler.visormode = MetroidClientEventHandler.prevvisormode = Visors.combat;
		KeyBindingsMetroid.init();
		// The static bindings are set up first; a fresh instance is then put on the FML bus to
		// receive its events.
		FMLCommonHandler.instance().bus().register(new KeyBindingsMetroid());
		// Adds a command that exists only on the client, through Forge's ClientCommandHandler.
		ClientCommandHandler.instance.func_71560_a(new JustinBailey());
		
		// A single ModelArmor instance serves every PED suit slot.
		ped = new ModelArmor(1.0F);
		ZeroSuit.model = new ModelZeroSuit();
		// Loaded from the mc3 domain at models/entities/sphere.obj.
		sphere = OBJModel.tryLoadModel(new ResourceLocation("mc3", "models/entities/sphere.obj"));
		((IReloadableResourceManager)Minecraft.func_71410_x().func_110442_L()).func_110542_a(new MetroidClientEventHandler.ReloadListener());
		
		// These block handlers serve the custom render types: GrapplePoint and SpiderRail return
		// the handlers' modelID on the client.
		RenderingRegistry.registerBlockHandler(new RenderDoor.Handler());
		RenderingRegistry.registerBlockHandler(new RenderGrappleHookMP1());
		RenderingRegistry.registerBlockHandler(new RenderSpiderRail());
		doorRenderer = new TileEntityDoorRenderer();
		// Special renderers bound to tile entity classes. The mining laser and imitation blocks
		// return render type -1, so these renderers alone draw them.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityDoor.class, doorRenderer);
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityMiningLaser.class, new TileEntityMiningLaserRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityImitation.class, new TileEntityImitationRenderer());
		// One entity renderer per entity class; the plain projectiles below share RenderShot.
		RenderingRegistry.registerEntityRenderingHandler(EntityMetroidShip.class, new RenderShip());
		RenderingRegistry.registerEntityRenderingHandler(EntityCacatac.class, new RenderCacatac());
		RenderingRegistry.registerEntityRenderingHandler(EntityPuffer.class, new RenderPuffer());
		RenderingRegistry.registerEntityRenderingHandler(EntityTallonMetroid.class, new RenderMetroid());
		RenderingRegistry.registerEntityRenderingHandler(DarkZombie.class, new RenderDarkZombie());
		RenderingRegistry.registerEntityRenderingHandler(EntityFocusBolt.class, new RenderFocusBolt());
		RenderingRegistry.registerEntityRenderingHandler(EntityPowerBomb.class, new RenderPowerBomb());
		RenderingRegistry.registerEntityRenderingHandler(EntityTheronianBomb.class, new RenderTheronianBomb());
		// Each RenderShot gets a texture name and a float, for example 0.25 for the power shot
		// against 0.75 for the charged one.
		RenderingRegistry.registerEntityRenderingHandler(EntityPowerShot.class, new RenderShot("powershot", 0.25F));
		RenderingRegistry.registerEntityRenderingHandler(EntityChargedPowerShot.class, new RenderShot("powershot_charged", 0.75F));
		RenderingRegistry.registerEntityRenderingHandler(EntityMissile.class, new RenderShot("missile", 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityPhazonBeam.class, new RenderShot("phazonbeam", 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityFireBolt.class, new RenderShot("firebolt", 0.375F));
		RenderingRegistry.registerEntityRenderingHandler(EntityFlamethrower.class, new RenderShot("flamethrower", 1F));
		RenderingRegistry.registerEntityRenderingHandler(EntitySunBurst.class, new RenderShot("sunburst", 1.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityDarkBurst.class, new RenderShot("darkburst", 1.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntitySonicBoom.class, new RenderShot("shattering", 1.5F));
	}
	
	@Override
	protected void registerHandlers()
	{
		// The event handler goes on the Forge bus; the tick handler goes on the FML bus, where
		// tick events are posted.
		MinecraftForge.EVENT_BUS.register(new MetroidClientEventHandler());
		FMLCommonHandler.instance().bus().register(new MetroidClientTickHandler());
	}
	
	@Override
	public EntityPlayer getPlayer()
	{
		// The local player, which is null while no world is loaded.
		return Minecraft.func_71410_x().field_71439_g;
	}
	
	@Override
	public boolean isThePlayer(EntityPlayer player)
	{
		// A reference comparison, true only for this client's own player object and not for other
		// players' entities.
		return player == Minecraft.func_71410_x().field_71439_g;
	}
	
	@Override
	public void playStaticSound(ResourceLocation sound)
	{
		// Plays a non-positional sound at pitch 1.0 through the game's sound handler.
		Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(sound, 1.0F));
	}
	
	@Override
	public void openShipGui()
	{
		// Shows GuiShip as the current screen, replacing any screen already open.
		Minecraft.func_71410_x().func_147108_a(new GuiShip());
	}
}
