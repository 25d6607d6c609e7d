// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;

public class PlayerEvent extends Event
{
	public final EntityPlayer player;

	private PlayerEvent(EntityPlayer player)
	{
		this.player = player;
	}

	public static class PlayerLoggedInEvent extends PlayerEvent
	{
		public PlayerLoggedInEvent(EntityPlayer player)
		{
			super(player);
		}
	}

	public static class PlayerLoggedOutEvent extends PlayerEvent
	{
		public PlayerLoggedOutEvent(EntityPlayer player)
		{
			super(player);
		}
	}

	public static class PlayerRespawnEvent extends PlayerEvent
	{
		public PlayerRespawnEvent(EntityPlayer player)
		{
			super(player);
		}
	}

	public static class PlayerChangedDimensionEvent extends PlayerEvent
	{
		/**
		 * fromDim and toDim are ignored here, whereas FML keeps them as public fields.
		 */
		public PlayerChangedDimensionEvent(EntityPlayer player, int fromDim, int toDim)
		{
			super(player);
		}
	}
}
