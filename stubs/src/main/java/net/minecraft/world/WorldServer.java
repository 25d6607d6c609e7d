// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityTracker;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S29PacketSoundEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;

public class WorldServer extends World
{
	public final MinecraftServer field_73061_a;
	private final EntityTracker field_73062_L;
	private final Set<Long> pendingUpdates = new LinkedHashSet<Long>();
	private final TreeSet<ScheduledTick> ticks = new TreeSet<ScheduledTick>();
	private long tickCounter;

	public WorldServer(MinecraftServer server, int dimension, WorldInfo info, Map<Long, Chunk> chunks)
	{
		super(DimensionManager.createProviderFor(dimension), info, chunks, false);
		this.field_73061_a = server;
		this.field_73062_L = new EntityTracker(this);
	}

	public MinecraftServer func_73046_m() { return this.field_73061_a; }
	public EntityTracker func_73039_n() { return this.field_73062_L; }

	@Override
	protected void func_72923_a(Entity e) { this.field_73062_L.func_72786_a(e); }
	@Override
	protected void func_72847_b(Entity e) { this.field_73062_L.func_72790_b(e); }

	@Override
	public void func_72960_a(Entity e, byte state) { this.field_73062_L.sendEntityState(e, state); }

	/**
	 * Unlike vanilla, where the player manager sends the change only to players watching the
	 * chunk, the position is queued here and sendUpdates later sends it to every player in this
	 * world.
	 */
	@Override
	public void func_147471_g(int x, int y, int z) { this.pendingUpdates.add(pos(x, y, z)); }

	private static long pos(int x, int y, int z) { return ((long)x & 0x3FFFFFFL) << 38 | ((long)z & 0x3FFFFFFL) << 12 | (y & 0xFFF); }

	@Override
	public void func_72908_a(double x, double y, double z, String name, float volume, float pitch)
	{
		super.func_72908_a(x, y, z, name, volume, pitch);
		double range = volume > 1.0F ? 16.0D * volume : 16.0D;
		for (Object o : this.field_73010_i)
		{
			EntityPlayerMP p = (EntityPlayerMP)o;
			if (p.func_70092_e(x, y, z) < range * range) p.field_71135_a.func_147359_a(new S29PacketSoundEffect(name, x, y, z, volume, pitch));
		}
	}

	@Override
	public void func_147464_a(int x, int y, int z, Block block, int delay)
	{
		// Unlike vanilla, a tick already pending for the same block and position is not dropped,
		// so repeated calls queue repeated updates.
		this.ticks.add(new ScheduledTick(x, y, z, block, this.tickCounter + delay));
	}

	@Override
	public void func_72835_b()
	{
		super.func_72835_b();
		++this.tickCounter;
		Iterator<ScheduledTick> it = this.ticks.iterator();
		List<ScheduledTick> due = new ArrayList<ScheduledTick>();
		while (it.hasNext())
		{
			ScheduledTick t = it.next();
			// Every due tick runs in one pass, with no per-tick cap as vanilla has.
			if (t.time > this.tickCounter) break;
			it.remove();
			due.add(t);
		}
		for (ScheduledTick t : due)
			if (this.func_147439_a(t.x, t.y, t.z) == t.block) t.block.func_149674_a(this, t.x, t.y, t.z, this.field_73012_v);
	}

	/** After the world ticked: entity tracking and the description packets of blocks marked for update. */
	public void sendUpdates()
	{
		this.field_73062_L.func_72788_a();
		List<Long> list = new ArrayList<Long>(this.pendingUpdates);
		this.pendingUpdates.clear();
		for (long p : list)
		{
			final int x = (int)(p >> 38), y = (int)(p & 0xFFF), z = (int)(p << 26 >> 38);
			// Each client applies the block change (vanilla's S23 packet): its chunk makes or drops the block's tile entity.
			for (Object o : this.field_73010_i) ((EntityPlayerMP)o).field_71135_a.field_147371_a.toClient(new Runnable() {
				public void run()
				{
					WorldClient wc = Minecraft.func_71410_x().field_71441_e;
					if (wc != null) wc.func_147438_o(x, y, z);
				}
			});
			TileEntity te = this.func_147438_o(x, y, z);
			if (te == null) continue;
			Packet packet = te.func_145844_m();
			if (packet == null) continue;
			for (Object o : this.field_73010_i) ((EntityPlayerMP)o).field_71135_a.func_147359_a(packet);
		}
	}

	/** Every tile entity's description packet, as sent with the chunks when a player arrives. */
	public void sendAllTiles(EntityPlayerMP player)
	{
		for (Object o : new ArrayList(this.field_147482_g))
		{
			Packet packet = ((TileEntity)o).func_145844_m();
			if (packet != null) player.field_71135_a.func_147359_a(packet);
		}
	}

	private static class ScheduledTick implements Comparable<ScheduledTick>
	{
		private static long next;
		final int x, y, z;
		final Block block;
		final long time, id = next++;

		ScheduledTick(int x, int y, int z, Block block, long time)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.block = block;
			this.time = time;
		}

		public int compareTo(ScheduledTick o) { return this.time != o.time ? Long.compare(this.time, o.time) : Long.compare(this.id, o.id); }
	}
}
