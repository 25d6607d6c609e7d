// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.common.util;

import java.util.HashMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.WorldServer;

public class FakePlayerFactory
{
	private static final Map<GameProfile, FakePlayer> fakePlayers = new HashMap<GameProfile, FakePlayer>();

	public static FakePlayer get(WorldServer world, GameProfile username)
	{
		FakePlayer player = fakePlayers.get(username);
		if (player == null)
			fakePlayers.put(username, player = new FakePlayer(world, username));
		return player;
	}
}
