// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;

@Cancelable
public class RenderBlockOverlayEvent extends Event
{
	public static enum OverlayType
	{
		FIRE, BLOCK, WATER
	}

	public final EntityPlayer player;
	public final float renderPartialTicks;
	public final OverlayType overlayType;
	public final Block blockForOverlay;
	public final int blockX, blockY, blockZ;

	public RenderBlockOverlayEvent(EntityPlayer player, float renderPartialTicks, OverlayType type, Block block, int blockX, int blockY, int blockZ)
	{
		this.player = player;
		this.renderPartialTicks = renderPartialTicks;
		this.overlayType = type;
		this.blockForOverlay = block;
		this.blockX = blockX;
		this.blockY = blockY;
		this.blockZ = blockZ;
	}
}
