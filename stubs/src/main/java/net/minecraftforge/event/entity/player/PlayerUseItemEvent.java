// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class PlayerUseItemEvent extends PlayerEvent
{
	public int duration;

	/**
	 * The item is ignored in this stub, while Forge keeps it in a public final field.
	 */
	private PlayerUseItemEvent(EntityPlayer player, ItemStack item, int duration)
	{
		super(player);
		this.duration = duration;
	}

	@Cancelable
	public static class Start extends PlayerUseItemEvent
	{
		public Start(EntityPlayer player, ItemStack item, int duration)
		{
			super(player, item, duration);
		}
	}

	@Cancelable
	public static class Tick extends PlayerUseItemEvent
	{
		public Tick(EntityPlayer player, ItemStack item, int duration)
		{
			super(player, item, duration);
		}
	}

	public static class Finish extends PlayerUseItemEvent
	{
		public ItemStack result;

		public Finish(EntityPlayer player, ItemStack item, int duration, ItemStack result)
		{
			super(player, item, duration);
			this.result = result;
		}
	}
}
