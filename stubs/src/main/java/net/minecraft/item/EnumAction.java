// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item;

public enum EnumAction
{
	none, eat, drink, block, bow;
}
