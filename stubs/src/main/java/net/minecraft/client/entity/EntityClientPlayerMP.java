// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** The local player, reporting its moves to the server each tick. */
public class EntityClientPlayerMP extends EntityPlayerSP
{
	public final NetHandlerPlayClient field_71174_a;
	/** Stand-in: the server end of this player's connection. */
	private final NetHandlerPlayServer server;

	public EntityClientPlayerMP(Minecraft mc, World world, GameProfile profile, NetHandlerPlayClient handler, NetHandlerPlayServer server)
	{
		super(mc, world, profile);
		this.field_71174_a = handler;
		this.server = server;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) { return false; }
	@Override
	public void func_70691_i(float amount) {}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		this.func_71166_b();
	}

	/** Sends position, look, ground, sneak, sprint, flying and the held slot to the server; while riding also the steering (vanilla's C0C). */
	public void func_71166_b()
	{
		final NetHandlerPlayServer nh = this.server;
		final NetworkManager nm = nh.field_147371_a;
		final int ack = nm.clientTeleportAck;
		final double x = this.field_70165_t, y = this.field_70121_D.field_72338_b, z = this.field_70161_v;
		final float yaw = this.field_70177_z, pitch = this.field_70125_A;
		final boolean ground = this.field_70122_E, sneak = this.func_70093_af(), sprint = this.func_70051_ag(), fly = this.field_71075_bZ.field_75100_b;
		final int slot = this.field_71071_by.field_70461_c;
		final boolean riding = this.field_70154_o != null;
		final float strafe = this.field_70702_br, forward = this.field_70701_bs;
		nm.toServer(new Runnable() {
			public void run()
			{
				nh.processClientMove(ack, x, y, z, yaw, pitch, ground, sneak, sprint, fly, slot);
				if (riding) { nh.field_147369_b.field_70702_br = strafe; nh.field_147369_b.field_70701_bs = forward; }
			}
		});
	}

	/** A chat line or command typed by the player goes to the server. */
	public void func_71165_d(final String message)
	{
		final NetHandlerPlayServer nh = this.server;
		nh.field_147371_a.toServer(new Runnable() { public void run() { nh.handleChat(message); } });
	}
}
