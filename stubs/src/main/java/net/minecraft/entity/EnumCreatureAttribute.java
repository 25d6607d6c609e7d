// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity;

public enum EnumCreatureAttribute
{
	UNDEFINED, UNDEAD, ARTHROPOD;
}
