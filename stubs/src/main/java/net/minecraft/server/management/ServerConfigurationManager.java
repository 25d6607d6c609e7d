// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.FMLCommonHandler;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

public class ServerConfigurationManager
{
	private final MinecraftServer field_72400_f;
	public final List field_72404_b = new ArrayList();

	public ServerConfigurationManager(MinecraftServer server) { this.field_72400_f = server; }

	public void func_72377_c(EntityPlayerMP player)
	{
		this.field_72404_b.add(player);
		player.func_71121_q().func_72838_d(player);
	}

	/**
	 * Player data is not written on logout here, as Minecraft's does.
	 */
	public void logout(EntityPlayerMP player)
	{
		FMLCommonHandler.instance().firePlayerLoggedOut(player);
		player.func_71121_q().func_72973_f(player);
		this.field_72404_b.remove(player);
	}

	public void func_148539_a(IChatComponent message) { for (Object o : this.field_72404_b) ((EntityPlayerMP)o).func_145747_a(message); }

	public void transferPlayerToDimension(EntityPlayerMP player, int dimension, Teleporter teleporter)
	{
		int from = player.field_71093_bK;
		WorldServer oldWorld = this.field_72400_f.func_71218_a(from);
		player.field_71093_bK = dimension;
		WorldServer newWorld = this.field_72400_f.func_71218_a(dimension);
		oldWorld.func_72973_f(player);
		player.field_70128_L = false;
		this.func_82448_a(player, from, oldWorld, newWorld, teleporter);
		player.field_71134_c.func_73080_a(newWorld);
		this.field_72400_f.onPlayerWorldChanged(player, false);
		player.field_71135_a.func_147364_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
		newWorld.sendAllTiles(player);
		FMLCommonHandler.instance().firePlayerChangedDimensionEvent(player, from, dimension);
	}

	public void func_82448_a(Entity entity, int from, WorldServer oldWorld, WorldServer newWorld, Teleporter teleporter)
	{
		// Coordinates reach the teleporter unscaled, while Minecraft first scales them by the two
		// dimensions' movement factors (for example, divided by 8 going into the Nether).
		entity.func_70012_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
		teleporter.func_77185_a(entity, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z);
		newWorld.func_72838_d(entity);
		entity.func_70029_a(newWorld);
	}

	/** A dead (or End-leaving) player comes back as a new player object, cloned from the old one. */
	public EntityPlayerMP func_72368_a(EntityPlayerMP old, int dimension, boolean conqueredEnd)
	{
		old.func_71121_q().func_72973_f(old);
		this.field_72404_b.remove(old);
		WorldServer world = this.field_72400_f.func_71218_a(dimension);
		EntityPlayerMP player = new EntityPlayerMP(this.field_72400_f, world, old.func_146103_bH(), new ItemInWorldManager(world));
		player.field_71135_a = old.field_71135_a;
		player.field_71135_a.field_147369_b = player;
		player.func_71049_a(old, conqueredEnd);
		player.field_71093_bK = dimension;
		player.func_145769_d(old.func_145782_y());
		// The respawn point is always the center of the world spawn block; the bed position that
		// Minecraft tries first is never looked at.
		ChunkCoordinates spawn = world.func_72861_E();
		player.func_70012_b(spawn.field_71574_a + 0.5D, spawn.field_71572_b, spawn.field_71573_c + 0.5D, 0.0F, 0.0F);
		this.field_72404_b.add(player);
		world.func_72838_d(player);
		this.field_72400_f.onPlayerWorldChanged(player, true);
		player.field_71135_a.func_147364_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
		world.sendAllTiles(player);
		FMLCommonHandler.instance().firePlayerRespawnEvent(player);
		return player;
	}
}
