// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** Another player as the client sees it: moved by the server only. */
public class EntityOtherPlayerMP extends AbstractClientPlayer
{
	public EntityOtherPlayerMP(World world, GameProfile profile)
	{
		super(world, profile);
		this.field_70129_M = 0.0F;
		this.field_70138_W = 0.0F;
		this.field_70145_X = true;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) { return true; }

	@Override
	public void func_70636_d() {}
}
