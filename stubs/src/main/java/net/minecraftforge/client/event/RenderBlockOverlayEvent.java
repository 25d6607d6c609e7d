// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;

@Cancelable
public class RenderBlockOverlayEvent extends Event
{
	public static enum OverlayType
	{
		FIRE, BLOCK, WATER
	}

	public EntityPlayer player;
	public OverlayType overlayType;
	public int blockX, blockY, blockZ;
}
