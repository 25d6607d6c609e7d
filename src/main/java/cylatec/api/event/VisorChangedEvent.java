package cylatec.api.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import cylatec.api.type.VisorType;

/**
 * Posted on the client when the visor changes; cancelling it keeps the old visor.
 */
@Cancelable
public class VisorChangedEvent extends Event
{
	public final VisorType newVisor;
	public final VisorType oldVisor;
	
	public VisorChangedEvent(VisorType newVisor, VisorType oldVisor)
	{
		this.newVisor = newVisor;
		this.oldVisor = oldVisor;
	}
}
