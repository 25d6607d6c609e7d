// Stand-in for the BuildCraft API (stubs/): the members the mod calls.
package buildcraft.api.core;

public enum EnumColor
{
	// No colour is used by the mod (it passes null).
}
