// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.renderer.RenderGlobal;

public class RenderWorldLastEvent extends Event
{
	public final RenderGlobal context;
	public final float partialTicks;

	public RenderWorldLastEvent(RenderGlobal context, float partialTicks)
	{
		this.context = context;
		this.partialTicks = partialTicks;
	}
}
