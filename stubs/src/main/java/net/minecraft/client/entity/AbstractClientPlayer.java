// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer
{
	public static final ResourceLocation field_110314_b = new ResourceLocation("textures/entity/steve.png");

	public AbstractClientPlayer(World world, GameProfile profile) { super(world, profile); }

	public boolean func_152122_n() { return false; }
	/**
	 * Always the default here; the game gives a loaded skin first.
	 */
	public ResourceLocation func_110306_p() { return field_110314_b; }
}
