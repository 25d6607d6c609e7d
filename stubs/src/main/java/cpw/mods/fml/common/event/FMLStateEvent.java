// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

public class FMLStateEvent extends FMLEvent
{
	public Side getSide()
	{
		return FMLCommonHandler.instance().getSide();
	}
}
