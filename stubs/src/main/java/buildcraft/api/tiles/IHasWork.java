// Stand-in for the BuildCraft API (stubs/): the members the mod calls.
package buildcraft.api.tiles;

public interface IHasWork
{
	boolean hasWork();
}
