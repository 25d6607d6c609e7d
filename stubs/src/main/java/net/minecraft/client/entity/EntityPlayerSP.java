// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.world.World;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

/** The local player on the client: moves by the movement keys. */
public class EntityPlayerSP extends AbstractClientPlayer
{
	protected Minecraft field_71159_c;

	public EntityPlayerSP(Minecraft mc, World world, GameProfile profile)
	{
		super(world, profile);
		this.field_71159_c = mc;
	}

	@Override
	public void func_70636_d()
	{
		GameSettings gs = this.field_71159_c.field_71474_y;
		float forward = 0.0F, strafe = 0.0F;
		if (gs.field_74351_w.func_151470_d()) ++forward;
		if (gs.field_74368_y.func_151470_d()) --forward;
		if (gs.field_74370_x.func_151470_d()) ++strafe;
		if (gs.field_74366_z.func_151470_d()) --strafe;
		boolean sneak = gs.field_74311_E.func_151470_d();
		if (sneak) { forward *= 0.3F; strafe *= 0.3F; }
		this.field_70701_bs = forward;
		this.field_70702_br = strafe;
		this.field_70703_bu = gs.field_74314_A.func_151470_d();
		this.func_70095_a(sneak);
		// Sprint ends only without forward input; the game also ends it below 0.8 forward.
		if (forward <= 0.0F) this.func_70031_b(false);
		super.func_70636_d();
	}

	@Override
	public void func_70612_e(float strafe, float forward)
	{
		if (this.field_71075_bZ.field_75100_b)
		{
			if (this.field_70703_bu) this.field_70181_x += 0.15D;
			if (this.func_70093_af()) this.field_70181_x -= 0.15D;
		}
		super.func_70612_e(strafe, forward);
	}

	@Override
	public boolean func_70613_aW() { return true; }

	/** getFOVMultiplier: 1 here, then Forge's FOVUpdateEvent decides (the renderer asks each frame). */
	public float func_71151_f()
	{
		// Base is 1 here; the game derives it from flying, speed and bow draw.
		FOVUpdateEvent event = new FOVUpdateEvent(this, 1.0F);
		MinecraftForge.EVENT_BUS.post(event);
		return event.newfov;
	}
}
