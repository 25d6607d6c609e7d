// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import static cpw.mods.fml.common.eventhandler.Event.Result.DEFAULT;
import static cpw.mods.fml.common.eventhandler.Event.Result.DENY;

@Cancelable
public class PlayerInteractEvent extends PlayerEvent
{
	public static enum Action
	{
		RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK
	}

	public Result useBlock = DEFAULT;
	public Result useItem = DEFAULT;

	/**
	 * Action, position, face and world are not kept in this stub, while Forge stores each in a
	 * public final field.
	 */
	public PlayerInteractEvent(EntityPlayer player, Action action, int x, int y, int z, int face, World world)
	{
		super(player);
		if (face == -1)
			useBlock = DENY;
	}

	@Override
	public void setCanceled(boolean cancel)
	{
		super.setCanceled(cancel);
		useBlock = (cancel ? DENY : useBlock == DENY ? DEFAULT : useBlock);
		useItem = (cancel ? DENY : useItem == DENY ? DEFAULT : useItem);
	}
}
