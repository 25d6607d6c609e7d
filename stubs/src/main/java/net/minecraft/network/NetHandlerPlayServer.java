// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;

public class NetHandlerPlayServer implements INetHandler
{
	public final NetworkManager field_147371_a;
	private final MinecraftServer field_147367_d;
	public EntityPlayerMP field_147369_b;
	/** Stand-in record: every packet sent to this player. */
	public final List<Packet> sentPackets = new ArrayList<Packet>();
	private int teleportId;
	private double field_147381_q = Double.NaN;

	public NetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player)
	{
		this.field_147367_d = server;
		this.field_147371_a = manager;
		this.field_147369_b = player;
		player.field_71135_a = this;
	}

	public void func_147359_a(Packet packet)
	{
		this.sentPackets.add(packet);
		this.field_147371_a.func_150725_a(packet);
	}

	/** Moves the player on the server and on its client. */
	public void func_147364_a(final double x, final double y, final double z, final float yaw, final float pitch)
	{
		final int id = ++this.teleportId;
		this.field_147369_b.func_70080_a(x, y, z, yaw, pitch);
		this.field_147381_q = y;
		final NetworkManager nm = this.field_147371_a;
		nm.toClient(new Runnable() {
			public void run()
			{
				net.minecraft.client.entity.EntityClientPlayerMP c = net.minecraft.client.Minecraft.func_71410_x().field_71439_g;
				if (c != null) { c.func_70080_a(x, y + c.field_70129_M, z, yaw, pitch); c.field_70159_w = c.field_70181_x = c.field_70179_y = 0.0D; }
				nm.clientTeleportAck = id;
			}
		});
	}

	/** What the client reports each tick about its player (vanilla's C03/C0B/C09/C13 packets). */
	public void processClientMove(int ack, double x, double y, double z, float yaw, float pitch, boolean onGround, boolean sneaking, boolean sprinting, boolean flying, int slot)
	{
		EntityPlayerMP p = this.field_147369_b;
		if (ack < this.teleportId || p.field_70128_L) return;
		double dy = Double.isNaN(this.field_147381_q) ? 0.0D : y - this.field_147381_q;
		this.field_147381_q = y;
		p.func_70031_b(sprinting);
		if (p.field_70122_E && !onGround && dy > 0.0D) p.func_70664_aZ();
		// As vanilla's processPlayer: the move runs through moveEntity (block collisions, portals) first.
		p.func_70091_d(x - p.field_70165_t, y - p.field_70121_D.field_72338_b, z - p.field_70161_v);
		if (ack < this.teleportId) return;
		p.func_70080_a(x, y, z, yaw, pitch);
		p.field_70759_as = yaw;
		p.field_70122_E = onGround;
		p.func_71122_b(dy, onGround);
		p.func_70095_a(sneaking);
		p.func_70031_b(sprinting);
		p.field_71075_bZ.field_75100_b = flying && p.field_71075_bZ.field_75101_c;
		if (slot >= 0 && slot < 9) p.field_71071_by.field_70461_c = slot;
	}

	/** processPlayer's stance check (vanilla's C03 with a position): a waking player whose stance is over 1.65 or under 0.1 above its feet is kicked. */
	public void func_147347_a(double y, double stance)
	{
		if (this.field_147369_b.func_70608_bn()) return;
		if (!this.field_147369_b.func_70608_bn() && (stance - y > 1.65D || stance - y < 0.1D))
			this.func_147360_c("Illegal stance");
	}

	/** kickPlayerFromServer: the player is logged out. */
	public void func_147360_c(String reason) { this.field_147367_d.func_71203_ab().logout(this.field_147369_b); }

	/** Right click in the air with the held item (vanilla's C08 packet with direction 255). */
	public boolean processRightClickAir()
	{
		EntityPlayerMP p = this.field_147369_b;
		PlayerInteractEvent event = ForgeEventFactory.onPlayerInteract(p, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, p.field_70170_p);
		ItemStack held = p.func_71045_bC();
		return !event.isCanceled() && event.useItem != Event.Result.DENY && held != null && p.field_71134_c.func_73085_a(p, p.field_70170_p, held);
	}

	/** Right click on a block face (vanilla's C08 packet). */
	public boolean processRightClickBlock(int x, int y, int z, int side, float hx, float hy, float hz)
	{
		EntityPlayerMP p = this.field_147369_b;
		return p.field_71134_c.func_73078_a(p, p.field_70170_p, p.func_71045_bC(), x, y, z, side, hx, hy, hz);
	}

	/** Right or left click on an entity (vanilla's C02 packet). */
	public void processUseEntity(Entity target, boolean attack)
	{
		if (attack) this.field_147369_b.func_71059_n(target);
		else this.field_147369_b.func_70998_m(target);
	}

	/** A chat line typed by the player: commands go to the command manager. */
	public void handleChat(String message)
	{
		if (message.startsWith("/")) this.field_147367_d.func_71187_D().func_71556_a(this.field_147369_b, message);
		else this.field_147367_d.func_71203_ab().func_148539_a(new ChatComponentTranslation("chat.type.text", this.field_147369_b.func_145748_c_(), message));
	}

}
