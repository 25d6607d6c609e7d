// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.entity.EntityPlayerSP;

public class FOVUpdateEvent extends Event
{
	public float newfov;

	public FOVUpdateEvent(EntityPlayerSP entity, float fov)
	{
		this.newfov = fov;
	}
}
