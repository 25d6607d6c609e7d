// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.ModContainer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

/** Keeps tickets and the chunks they force per world (max 25 chunks a ticket, oldest dropped first). */
public class ForgeChunkManager
{
	public enum Type
	{
		NORMAL, ENTITY
	}

	public interface LoadingCallback
	{
		void ticketsLoaded(List<Ticket> tickets, World world);
	}

	public static class Ticket
	{
		private final LinkedHashSet<ChunkCoordIntPair> requestedChunks = new LinkedHashSet<ChunkCoordIntPair>();
		private final NBTTagCompound modData = new NBTTagCompound();
		public final World world;
		private int maxDepth = 25;

		Ticket(String modId, Type type, World world)
		{
			this.world = world;
		}

		public NBTTagCompound getModData()
		{
			return modData;
		}
	}

	private static final Map<String, LoadingCallback> callbacks = new HashMap<String, LoadingCallback>();
	private static final Map<World, List<Ticket>> tickets = new WeakHashMap<World, List<Ticket>>();

	public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback)
	{
		ModContainer container = FMLCommonHandler.instance().findContainerFor(mod);
		if (container != null)
			callbacks.put(container.getModId(), callback);
	}

	/**
	 * No per-mod ticket cap is kept; Forge returns null once a mod holds its configured maximum
	 * number of tickets.
	 */
	public static Ticket requestTicket(Object mod, World world, Type type)
	{
		ModContainer container = FMLCommonHandler.instance().findContainerFor(mod);
		if (container == null)
			return null;
		if (!callbacks.containsKey(container.getModId()))
			throw new RuntimeException("Invalid ticket request");
		Ticket ticket = new Ticket(container.getModId(), type, world);
		ticketsOf(world).add(ticket);
		return ticket;
	}

	private static List<Ticket> ticketsOf(World world)
	{
		List<Ticket> list = tickets.get(world);
		if (list == null)
			tickets.put(world, list = new ArrayList<Ticket>());
		return list;
	}

	public static void releaseTicket(Ticket ticket)
	{
		if (ticket != null)
			ticketsOf(ticket.world).remove(ticket);
	}

	public static void forceChunk(Ticket ticket, ChunkCoordIntPair chunk)
	{
		if (ticket == null || chunk == null || !ticketsOf(ticket.world).contains(ticket))
			return;
		ticket.requestedChunks.add(chunk);
		if (ticket.maxDepth > 0 && ticket.requestedChunks.size() > ticket.maxDepth)
			ticket.requestedChunks.remove(ticket.requestedChunks.iterator().next());
	}

	/** The chunks kept loaded in this world. */
	public static Set<ChunkCoordIntPair> getPersistentChunksFor(World world)
	{
		// Forge returns an immutable multimap from each forced chunk to its tickets; this stub
		// gives only the set of chunks.
		Set<ChunkCoordIntPair> chunks = new LinkedHashSet<ChunkCoordIntPair>();
		for (Ticket ticket : ticketsOf(world))
			chunks.addAll(ticket.requestedChunks);
		return chunks;
	}
}
