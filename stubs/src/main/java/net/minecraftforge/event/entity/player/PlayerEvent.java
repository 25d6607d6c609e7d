// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent
{
	public final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player)
	{
		super(player);
		entityPlayer = player;
	}

	public static class StartTracking extends PlayerEvent
	{
		public final Entity target;

		public StartTracking(EntityPlayer player, Entity target)
		{
			super(player);
			this.target = target;
		}
	}

	public static class Clone extends PlayerEvent
	{
		public final EntityPlayer original;
		public final boolean wasDeath;

		public Clone(EntityPlayer _new, EntityPlayer oldPlayer, boolean wasDeath)
		{
			super(_new);
			this.original = oldPlayer;
			this.wasDeath = wasDeath;
		}
	}
}
