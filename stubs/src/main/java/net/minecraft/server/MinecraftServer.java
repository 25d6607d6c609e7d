// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.server;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;

public abstract class MinecraftServer
{
	private static MinecraftServer field_71309_l;
	public WorldServer[] field_71305_c = new WorldServer[0];
	protected final ServerConfigurationManager field_71318_t;
	protected final ICommandManager field_71321_q = new ServerCommandManager();
	protected final WorldInfo worldInfo = new WorldInfo(0L, "world");
	/** Block storage of each dimension (its client world shares it). */
	protected final Map<Integer, Map<Long, Chunk>> storage = new HashMap<Integer, Map<Long, Chunk>>();
	private int field_71315_w;

	public MinecraftServer(File gameDir)
	{
		field_71309_l = this;
		this.field_71318_t = new ServerConfigurationManager(this);
	}

	public static MinecraftServer func_71276_C() { return field_71309_l; }
	public ServerConfigurationManager func_71203_ab() { return this.field_71318_t; }
	public ICommandManager func_71187_D() { return this.field_71321_q; }

	public Map<Long, Chunk> storage(int dimension)
	{
		Map<Long, Chunk> map = this.storage.get(dimension);
		if (map == null) this.storage.put(dimension, map = new HashMap<Long, Chunk>());
		return map;
	}

	/** Forge: the dimension's world, created through DimensionManager on first use. */
	public WorldServer func_71218_a(int dimension)
	{
		WorldServer world = DimensionManager.getWorld(dimension);
		if (world == null)
		{
			DimensionManager.initDimension(dimension);
			world = DimensionManager.getWorld(dimension);
		}
		return world;
	}

	/** Called by DimensionManager.initDimension. */
	public WorldServer createWorldForDimension(int dimension)
	{
		WorldServer world = new WorldServer(this, dimension, this.worldInfo, this.storage(dimension));
		WorldServer[] worlds = new WorldServer[this.field_71305_c.length + 1];
		System.arraycopy(this.field_71305_c, 0, worlds, 0, this.field_71305_c.length);
		worlds[this.field_71305_c.length] = world;
		this.field_71305_c = worlds;
		return world;
	}

	/** One server tick: what the clients sent, then every world and its entities (FML tick events around them). */
	public void func_71217_p()
	{
		++this.field_71315_w;
		cpw.mods.fml.common.FMLCommonHandler.instance().onPreServerTick();
		for (Object o : this.field_71318_t.field_72404_b.toArray()) ((EntityPlayerMP)o).field_71135_a.field_147371_a.processServer();
		for (WorldServer world : this.field_71305_c.clone())
		{
			cpw.mods.fml.common.FMLCommonHandler.instance().onPreWorldTick(world);
			world.func_72835_b();
			world.func_72939_s();
			cpw.mods.fml.common.FMLCommonHandler.instance().onPostWorldTick(world);
			world.sendUpdates();
		}
		cpw.mods.fml.common.FMLCommonHandler.instance().onPostServerTick();
	}

	/** Hook for the integrated client: the player changed world or was respawned. */
	public void onPlayerWorldChanged(EntityPlayerMP player, boolean respawned) {}
}
