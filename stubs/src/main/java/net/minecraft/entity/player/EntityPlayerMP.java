// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer
{
	public NetHandlerPlayServer field_71135_a;
	public final MinecraftServer field_71133_b;
	public final ItemInWorldManager field_71134_c;

	public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, ItemInWorldManager manager)
	{
		super(world, profile);
		manager.field_73090_b = this;
		this.field_71134_c = manager;
		this.field_71133_b = server;
		this.field_70138_W = 0.0F;
		this.field_70129_M = 0.0F;
		int top = world.func_72825_h(net.minecraft.util.MathHelper.func_76128_c(this.field_70165_t), net.minecraft.util.MathHelper.func_76128_c(this.field_70161_v));
		this.func_70012_b(this.field_70165_t, Math.max(top, 1), this.field_70161_v, 0.0F, 0.0F);
	}

	public WorldServer func_71121_q() { return (WorldServer)this.field_70170_p; }

	/** Forge: the server player stands at its feet (no y offset), so its eyes are 1.62 up. */
	@Override
	public float getDefaultEyeHeight() { return 1.62F; }

	@Override
	public void func_145747_a(IChatComponent message)
	{
		super.func_145747_a(message);
		final IChatComponent copy = message;
		if (this.field_71135_a != null) this.field_71135_a.field_147371_a.toClient(new Runnable() {
			public void run()
			{
				net.minecraft.client.entity.EntityClientPlayerMP c = net.minecraft.client.Minecraft.func_71410_x().field_71439_g;
				if (c != null) c.func_145747_a(copy);
			}
		});
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (this.func_85032_ar()) return false;
		return super.func_70097_a(source, amount);
	}

	/** The server player falls by what its client reports, not by its own moves. */
	@Override
	protected void func_70064_a(double dy, boolean onGround) {}

	public void func_71122_b(double dy, boolean onGround) { super.func_70064_a(dy, onGround); }

}
