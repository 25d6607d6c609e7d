// Stand-in for the BuildCraft API (stubs/): the members the mod calls.
package buildcraft.api.transport;

public interface IPipeTile
{
	enum PipeType
	{
		ITEM, FLUID, POWER, STRUCTURE
	}
}
