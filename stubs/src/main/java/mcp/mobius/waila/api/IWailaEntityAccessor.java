// Stand-in for the WAILA API (stubs/): the members the mod calls.
package mcp.mobius.waila.api;

import net.minecraft.entity.Entity;

public interface IWailaEntityAccessor
{
	Entity getEntity();
}
