// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class InputEvent extends Event
{
	public static class KeyInputEvent extends InputEvent
	{
	}

	public static class MouseInputEvent extends InputEvent
	{
	}
}
