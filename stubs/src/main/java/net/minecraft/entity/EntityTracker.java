// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cpw.mods.fml.common.registry.EntityRegistry;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** Which players see which entity; sends spawns, per-tick state and removals to their clients. */
public class EntityTracker
{
	private final WorldServer field_72795_a;
	private final Map<Integer, Entry> tracked = new LinkedHashMap<Integer, Entry>();

	public EntityTracker(WorldServer world) { this.field_72795_a = world; }

	private static class Entry
	{
		final Entity entity;
		final int range;
		final Set<EntityPlayerMP> players = new HashSet<EntityPlayerMP>();

		Entry(Entity e, int range) { this.entity = e; this.range = range; }
	}

	public void func_72786_a(Entity e)
	{
		// Every non-player entity without a mod registration gets 80 here, whereas the game picks
		// a range and an update interval for each entity type.
		int range = e instanceof EntityPlayerMP ? 512 : 80;
		EntityRegistry.EntityRegistration reg = EntityRegistry.instance().lookupModSpawn(e.getClass(), true);
		if (reg != null) range = reg.getTrackingRange();
		// A second entity with the same id silently replaces the first here, where the game throws
		// an IllegalStateException.
		this.tracked.put(e.func_145782_y(), new Entry(e, range));
	}

	public void func_72790_b(Entity e)
	{
		Entry entry = this.tracked.remove(e.func_145782_y());
		if (entry != null) for (EntityPlayerMP p : entry.players) p.field_71135_a.field_147371_a.removeEntity(e.func_145782_y());
		if (e instanceof EntityPlayerMP)
			for (Entry other : this.tracked.values())
				if (other.players.remove(e)) ((EntityPlayerMP)e).field_71135_a.field_147371_a.removeEntity(other.entity.func_145782_y());
	}

	/** Each server tick: start/stop tracking by range, then send the state of every tracked entity. */
	public void func_72788_a()
	{
		for (Entry entry : new ArrayList<Entry>(this.tracked.values()))
		{
			Entity e = entry.entity;
			for (Object o : this.field_72795_a.field_73010_i)
			{
				EntityPlayerMP p = (EntityPlayerMP)o;
				if (p == e) continue;
				boolean sees = Math.abs(p.field_70165_t - e.field_70165_t) <= entry.range && Math.abs(p.field_70161_v - e.field_70161_v) <= entry.range;
				if (sees && entry.players.add(p))
				{
					p.field_71135_a.field_147371_a.spawnEntity(e);
					MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, e));
				}
				else if (!sees && entry.players.remove(p)) p.field_71135_a.field_147371_a.removeEntity(e.func_145782_y());
			}
			List<DataWatcher.WatchableObject> watched = e.field_70180_af.func_75688_b();
			// The watched list goes to every tracking player on each tick, while the game sends
			// state only at the entity's update interval.
			for (EntityPlayerMP p : entry.players) p.field_71135_a.field_147371_a.updateEntity(e, watched);
			if (e instanceof EntityPlayerMP) ((EntityPlayerMP)e).field_71135_a.field_147371_a.updateOwnPlayer((EntityPlayerMP)e, watched);
			e.field_70133_I = false;
		}
	}

	public Set<EntityPlayer> getTrackingPlayers(Entity e)
	{
		Entry entry = this.tracked.get(e.func_145782_y());
		return entry == null ? new HashSet<EntityPlayer>() : new HashSet<EntityPlayer>(entry.players);
	}

	/** Sends a packet to every player tracking the entity. */

	/** Sends an entity status byte to the trackers (and to the player itself). */
	public void sendEntityState(Entity e, byte state)
	{
		Entry entry = this.tracked.get(e.func_145782_y());
		if (entry != null) for (EntityPlayerMP p : entry.players) p.field_71135_a.field_147371_a.entityState(e.func_145782_y(), state);
		if (e instanceof EntityPlayerMP) ((EntityPlayerMP)e).field_71135_a.field_147371_a.entityState(e.func_145782_y(), state);
	}
}
