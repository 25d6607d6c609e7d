// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.server.integrated;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

/**
 * The single-player runtime: the server worlds and, beside them, the client (its world over the
 * same block storage and its player), ticked one after the other by the host's loop.
 */
public class IntegratedServer extends MinecraftServer
{
	private final WorldInfo clientInfo = new WorldInfo(0L, "world");
	private EntityPlayerMP localPlayer;
	private NetHandlerPlayClient clientHandler;

	public IntegratedServer(File gameDir)
	{
		super(gameDir);
		DimensionManager.setWorld(0, this.createWorldForDimension(0));
	}

	/** Posts WorldEvent.Load for every server world, then creates the client world of the overworld. */
	public void loadWorlds()
	{
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		for (WorldServer world : this.field_71305_c) MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		this.createClientWorld(0);
		FMLCommonHandler.instance().setEffectiveSide(side);
	}

	private WorldClient createClientWorld(int dimension)
	{
		WorldClient world = new WorldClient(dimension, this.clientInfo, this.storage(dimension));
		Minecraft.func_71410_x().field_71441_e = world;
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		return world;
	}

	/** Logs a player in: the server player (in the player list, with its connection) and, for the first one, the client player. */
	public EntityPlayerMP loginPlayer(String name)
	{
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		WorldServer world = this.func_71218_a(0);
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
		EntityPlayerMP player = new EntityPlayerMP(this, world, profile, new ItemInWorldManager(world));
		boolean local = this.localPlayer == null;
		NetworkManager manager = new NetworkManager(local);
		new NetHandlerPlayServer(this, manager, player);
		this.field_71318_t.func_72377_c(player);
		if (local)
		{
			this.localPlayer = player;
			FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
			this.clientHandler = new NetHandlerPlayClient(manager);
			this.createClientPlayer(player);
			FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
			world.sendAllTiles(player);
		}
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
		FMLCommonHandler.instance().setEffectiveSide(side);
		return player;
	}

	private void createClientPlayer(EntityPlayerMP player)
	{
		Minecraft mc = Minecraft.func_71410_x();
		EntityClientPlayerMP old = mc.field_71439_g;
		EntityClientPlayerMP client = new EntityClientPlayerMP(mc, mc.field_71441_e, player.func_146103_bH(), this.clientHandler, player.field_71135_a);
		client.func_70080_a(player.field_70165_t, player.field_70163_u + client.field_70129_M, player.field_70161_v, player.field_70177_z, player.field_70125_A);
		client.field_71093_bK = player.field_71093_bK;
		client.field_71071_by.func_70455_b(player.field_71071_by);
		if (old != null) client.field_71071_by.field_70461_c = old.field_71071_by.field_70461_c;
		mc.field_71441_e.func_73027_a(player.func_145782_y(), client);
		mc.field_71439_g = client;
		mc.field_71451_h = client;
	}

	/** The local player moved to another world or respawned: its client follows (vanilla's respawn packet). */
	@Override
	public void onPlayerWorldChanged(final EntityPlayerMP player, final boolean respawned)
	{
		if (this.localPlayer == null || player.field_71135_a.field_147371_a != this.localPlayer.field_71135_a.field_147371_a) return;
		this.localPlayer = player;
		player.field_71135_a.field_147371_a.toClient(new Runnable() {
			public void run()
			{
				Minecraft mc = Minecraft.func_71410_x();
				EntityClientPlayerMP client = mc.field_71439_g;
				if (client != null) client.field_70170_p.func_72973_f(client);
				if (mc.field_71441_e == null || mc.field_71441_e.field_73011_w.field_76574_g != player.field_71093_bK) createClientWorld(player.field_71093_bK);
				if (respawned || client == null) createClientPlayer(player);
				else
				{
					// The existing client player is moved into the new world here, while
					// Minecraft's respawn handling builds a new client player on a world change
					// too.
					client.field_71093_bK = player.field_71093_bK;
					client.field_70128_L = false;
					client.func_70029_a(mc.field_71441_e);
					mc.field_71441_e.func_73027_a(player.func_145782_y(), client);
				}
			}
		});
	}

	/** One server tick, then one client tick (FML's effective side set around each). */
	public void tick()
	{
		FMLCommonHandler fml = FMLCommonHandler.instance();
		fml.setEffectiveSide(Side.SERVER);
		this.func_71217_p();
		fml.setEffectiveSide(Side.CLIENT);
		Minecraft mc = Minecraft.func_71410_x();
		fml.onPreClientTick();
		if (this.localPlayer != null) this.localPlayer.field_71135_a.field_147371_a.processClient();
		mc.func_71407_l();
		if (KeyBinding.inputEvents > 0 && mc.field_71462_r == null) fml.fireKeyInput();
		KeyBinding.inputEvents = 0;
		WorldClient world = mc.field_71441_e;
		if (world != null)
		{
			// The client's time is copied from the server on every tick, whereas Minecraft syncs
			// it with a time packet every 20 ticks.
			this.clientInfo.func_82572_b(this.worldInfo.func_82573_f());
			this.clientInfo.func_76068_b(this.worldInfo.func_76073_f());
			world.func_72939_s();
		}
		fml.onPostClientTick();
	}

	public void stop()
	{
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		for (Object o : this.field_71318_t.field_72404_b.toArray()) this.field_71318_t.logout((EntityPlayerMP)o);
		// Worlds are unloaded without being saved, unlike Minecraft's server stop, which saves the
		// players and every world first.
		for (WorldServer world : this.field_71305_c)
		{
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
			DimensionManager.setWorld(world.field_73011_w.field_76574_g, null);
		}
		this.field_71305_c = new WorldServer[0];
		FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71441_e != null) MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(mc.field_71441_e));
		mc.field_71441_e = null;
		mc.field_71439_g = null;
		mc.field_71451_h = null;
		this.localPlayer = null;
	}
}
