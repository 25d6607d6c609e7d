package cylatec;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import cylatec.dimensions.DimensionHandler;
import cylatec.networking.client.LoginPacket;
import cylatec.networking.client.MusicOverridePacket;
import cylatec.utils.GameRuleHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Server ticking on FML's bus: the login handshake, dark conversion in the light dimensions and
 * the area music of each player. The client
 * registers MetroidClientTickHandler, which extends this, in its place.
 */
public class MetroidTickHandler
{
	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event)
	{
		sendLogin(event.player);
	}
	
	/** The game makes a new client player on respawn and on a change of dimension: it gets the log book again. */
	@SubscribeEvent
	public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event)
	{
		sendLogin(event.player);
	}
	
	@SubscribeEvent
	public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event)
	{
		sendLogin(event.player);
	}
	
	private void sendLogin(EntityPlayer player)
	{
		if(player instanceof EntityPlayerMP)
		{
			int maxenergy = GameRuleHelper.getGameruleIntBounded(player.field_70170_p.func_82736_K(), "maxenergy", 14, 0, 2000000);
			Main.network.sendTo(new LoginPacket(player, maxenergy), (EntityPlayerMP)player);
		}
	}
	
	/**
	 * After every world has ticked, a player whose winning music override changed is told the new
	 * one, and the override slot reopens for the next tick.
	 */
	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event)
	{
		if(event.phase != TickEvent.Phase.END)
			return;
		DimensionHandler.update();
		for(Object obj : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b)
		{
			EntityPlayerMP player = (EntityPlayerMP)obj;
			MC3DataPlayer data = MC3DataPlayer.get(player);
			String music = data.getMusicOverride();
			if(music == null ? data.getPrevMusicOverride() != null : !music.equals(data.getPrevMusicOverride()))
				Main.network.sendTo(new MusicOverridePacket(music), player);
			data.tickMusic();
		}
	}
}
