// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

/** A server player that is never in the world: it does not tick, die, chat or run commands. */
public class FakePlayer extends EntityPlayerMP
{
	public FakePlayer(WorldServer world, GameProfile name)
	{
		super(FMLCommonHandler.instance().getMinecraftServerInstance(), world, name, new ItemInWorldManager(world));
	}

	public void func_145747_a(IChatComponent chatmessage)
	{
	}

	public boolean func_70003_b(int i, String s)
	{
		return false;
	}

	public boolean func_85032_ar()
	{
		return true;
	}

	public void func_70645_a(DamageSource source)
	{
	}

	public void func_70071_h_()
	{
	}
}
