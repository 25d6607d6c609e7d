// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.util.concurrent.GenericFutureListener;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.DataWatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S29PacketSoundEffect;
import net.minecraft.potion.PotionEffect;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The single-player connection between the server and the client of one player. What the server
 * sends is queued and applied on the client at its next tick (and the other way round), as packets
 * would be; packets go through their own write/read code on the way.
 */
public class NetworkManager
{
	/** Only the local player's connection has a client at its other end. */
	public final boolean local;
	private final Deque<Runnable> toClient = new ArrayDeque<Runnable>();
	private final Deque<Runnable> toServer = new ArrayDeque<Runnable>();
	private final ItemStack[] sentInventory = new ItemStack[40];
	/** Last server teleport the client applied (moves from before it are dropped by the server). */
	public int clientTeleportAck;

	/**
	 * In Minecraft this boolean marks the client side of a connection; here it only decides
	 * whether packets and client work are queued at all.
	 */
	public NetworkManager(boolean local) { this.local = local; }

	/**
	 * The listeners are ignored and never called, where Minecraft attaches them to a netty channel
	 * write. A manager built with false drops every packet. Otherwise a re-decoded copy is queued
	 * for the next client tick instead of being written to a channel.
	 */
	public void func_150725_a(Packet packet, GenericFutureListener... listeners)
	{
		if (!this.local) return;
		final Packet copy = copy(packet);
		this.toClient.add(new Runnable() { public void run() { handleOnClient(copy); } });
	}

	public static Packet copy(Packet packet)
	{
		try
		{
			ByteBuf buf = Unpooled.buffer();
			packet.func_148840_b(new PacketBuffer(buf));
			Packet copy = packet.getClass().newInstance();
			copy.func_148837_a(new PacketBuffer(buf));
			return copy;
		}
		catch (Exception e)
		{
			throw new RuntimeException("Packet " + packet.getClass().getName() + " failed to encode/decode", e);
		}
	}

	/**
	 * Minecraft hands every packet to the client handler. Here tile entity updates and sounds
	 * bypass it, because their handler methods are empty in these stubs. onDataPacket is called
	 * for every action code, whereas Forge's client handler gives a few vanilla action and tile
	 * entity pairs to readFromNBT instead.
	 */
	private void handleOnClient(Packet p)
	{
		Minecraft mc = Minecraft.func_71410_x();
		WorldClient wc = mc.field_71441_e;
		if (wc == null) return;
		if (p instanceof S35PacketUpdateTileEntity)
		{
			S35PacketUpdateTileEntity s = (S35PacketUpdateTileEntity)p;
			TileEntity te = wc.func_147438_o(s.func_148856_c(), s.func_148855_d(), s.func_148854_e());
			if (te != null) te.onDataPacket(this, s);
		}
		else if (p instanceof S29PacketSoundEffect)
		{
			S29PacketSoundEffect s = (S29PacketSoundEffect)p;
			wc.func_72980_b(s.func_149207_d(), s.func_149211_e(), s.func_149210_f(), s.func_149212_c(), s.func_149209_h(), s.func_149208_g(), false);
		}
		else if (mc.func_147114_u() instanceof INetHandler) p.func_148833_a((INetHandler)mc.func_147114_u());
	}

	public void toClient(Runnable r) { if (this.local) this.toClient.add(r); }
	public void toServer(Runnable r) { this.toServer.add(r); }

	/** Client tick: applies what the server sent. */
	public void processClient() { while (!this.toClient.isEmpty()) this.toClient.poll().run(); }
	/** Server tick: applies what the client sent. */
	public void processServer() { while (!this.toServer.isEmpty()) this.toServer.poll().run(); }

	// entity tracking (what vanilla's spawn, move, metadata and destroy packets carry)

	private static class State
	{
		final double x, y, z, mx, my, mz;
		final float yaw, pitch, head;
		final List<DataWatcher.WatchableObject> watched;
		final int riding;
		final List<PotionEffect> effects;

		State(Entity e, List<DataWatcher.WatchableObject> watched)
		{
			this.x = e.field_70165_t;
			this.y = e.field_70163_u;
			this.z = e.field_70161_v;
			this.mx = e.field_70159_w;
			this.my = e.field_70181_x;
			this.mz = e.field_70179_y;
			this.yaw = e.field_70177_z;
			this.pitch = e.field_70125_A;
			this.head = e instanceof EntityLivingBase ? ((EntityLivingBase)e).field_70759_as : 0.0F;
			this.watched = watched;
			this.riding = e.field_70154_o == null ? -1 : e.field_70154_o.func_145782_y();
			this.effects = effects(e);
		}

		void apply(Entity c, boolean spawn)
		{
			if (spawn) c.func_70080_a(this.x, this.y, this.z, this.yaw, this.pitch);
			else c.func_70056_a(this.x, this.y, this.z, this.yaw, this.pitch, 3);
			if (c instanceof EntityLivingBase) ((EntityLivingBase)c).field_70759_as = this.head;
			c.field_70159_w = this.mx;
			c.field_70181_x = this.my;
			c.field_70179_y = this.mz;
			if (this.watched != null) c.field_70180_af.func_75687_a(this.watched);
			applyEffects(c, this.effects);
			Entity mount = this.riding < 0 ? null : c.field_70170_p.func_73045_a(this.riding);
			if (mount != c.field_70154_o) c.func_70078_a(mount);
		}
	}

	private static List<PotionEffect> effects(Entity e)
	{
		if (!(e instanceof EntityLivingBase)) return null;
		List<PotionEffect> list = new ArrayList<PotionEffect>();
		for (PotionEffect p : ((EntityLivingBase)e).func_70651_bq()) list.add(new PotionEffect(p));
		return list;
	}

	private static void applyEffects(Entity c, List<PotionEffect> effects)
	{
		if (effects == null || !(c instanceof EntityLivingBase)) return;
		((EntityLivingBase)c).field_70713_bf.clear();
		for (PotionEffect p : effects) ((EntityLivingBase)c).field_70713_bf.put(p.func_76456_a(), p);
	}

	public void spawnEntity(Entity e)
	{
		if (!this.local) return;
		final int id = e.func_145782_y();
		final Class<? extends Entity> cls = e.getClass();
		final String name = EntityList.func_75621_b(e);
		final GameProfile profile = e instanceof EntityPlayer ? ((EntityPlayer)e).func_146103_bH() : null;
		final State s = new State(e, e.field_70180_af.func_75685_c());
		final ByteBuf extra = e instanceof IEntityAdditionalSpawnData ? Unpooled.buffer() : null;
		if (extra != null) ((IEntityAdditionalSpawnData)e).writeSpawnData(extra);
		this.toClient(new Runnable() {
			public void run()
			{
				WorldClient wc = Minecraft.func_71410_x().field_71441_e;
				if (wc == null || wc.func_73045_a(id) != null) return;
				Entity c = profile != null ? new EntityOtherPlayerMP(wc, profile) : create(cls, name, wc);
				if (c == null) return;
				c.func_145769_d(id);
				s.apply(c, true);
				if (extra != null) ((IEntityAdditionalSpawnData)c).readSpawnData(extra);
				wc.func_73027_a(id, c);
			}
		});
	}

	private static Entity create(Class<? extends Entity> cls, String name, World world)
	{
		try
		{
			return cls.getConstructor(World.class).newInstance(world);
		}
		catch (Exception e)
		{
			return name == null ? null : EntityList.func_75620_a(name, world);
		}
	}

	/** The entity's state this tick; watched holds its changed metadata (or null). */
	public void updateEntity(Entity e, List<DataWatcher.WatchableObject> watched)
	{
		if (!this.local) return;
		final int id = e.func_145782_y();
		final State s = new State(e, watched);
		this.toClient(new Runnable() {
			public void run()
			{
				WorldClient wc = Minecraft.func_71410_x().field_71441_e;
				Entity c = wc == null ? null : wc.func_73045_a(id);
				if (c != null && !(c instanceof EntityClientPlayerMP)) s.apply(c, false);
			}
		});
	}

	public void removeEntity(final int id)
	{
		this.toClient(new Runnable() {
			public void run()
			{
				WorldClient wc = Minecraft.func_71410_x().field_71441_e;
				if (wc != null) wc.func_73028_b(id);
			}
		});
	}

	public void entityState(final int id, final byte state)
	{
		this.toClient(new Runnable() {
			public void run()
			{
				WorldClient wc = Minecraft.func_71410_x().field_71441_e;
				Entity c = wc == null ? null : wc.func_73045_a(id);
				if (c != null) c.func_70103_a(state);
			}
		});
	}

	/** The server player's own state for its client: metadata, knockback, abilities, mount and inventory. */
	public void updateOwnPlayer(EntityPlayerMP p, final List<DataWatcher.WatchableObject> watched)
	{
		if (!this.local) return;
		final List<PotionEffect> effects = effects(p);
		final boolean velocity = p.field_70133_I;
		final int riding = p.field_70154_o == null ? -1 : p.field_70154_o.func_145782_y();
		final double mx = p.field_70159_w, my = p.field_70181_x, mz = p.field_70179_y;
		final boolean creative = p.field_71075_bZ.field_75098_d, invulnerable = p.field_71075_bZ.field_75102_a, mayFly = p.field_71075_bZ.field_75101_c;
		final ItemStack[] slots = new ItemStack[40];
		final boolean[] changed = new boolean[40];
		for (int i = 0; i < 40; ++i)
		{
			ItemStack s = i < 36 ? p.field_71071_by.field_70462_a[i] : p.field_71071_by.field_70460_b[i - 36];
			if (!ItemStack.func_77989_b(s, this.sentInventory[i]))
			{
				this.sentInventory[i] = s == null ? null : s.func_77946_l();
				slots[i] = s == null ? null : s.func_77946_l();
				changed[i] = true;
			}
		}
		this.toClient(new Runnable() {
			public void run()
			{
				EntityClientPlayerMP c = Minecraft.func_71410_x().field_71439_g;
				if (c == null) return;
				if (watched != null) c.field_70180_af.func_75687_a(watched);
				applyEffects(c, effects);
				if (velocity) { c.field_70159_w = mx; c.field_70181_x = my; c.field_70179_y = mz; }
				c.field_71075_bZ.field_75098_d = creative;
				c.field_71075_bZ.field_75102_a = invulnerable;
				c.field_71075_bZ.field_75101_c = mayFly;
				Entity mount = riding < 0 ? null : c.field_70170_p.func_73045_a(riding);
				if (mount != c.field_70154_o) c.func_70078_a(mount);
				for (int i = 0; i < 40; ++i)
				{
					if (!changed[i]) continue;
					if (i < 36) c.field_71071_by.field_70462_a[i] = slots[i];
					else c.field_71071_by.field_70460_b[i - 36] = slots[i];
				}
			}
		});
	}
}
