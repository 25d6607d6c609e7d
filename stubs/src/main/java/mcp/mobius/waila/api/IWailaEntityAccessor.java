// Stand-in for the WAILA API (stubs/): the members the mod calls.
package mcp.mobius.waila.api;

public interface IWailaEntityAccessor
{
}
