// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.server.gui;

public interface IUpdatePlayerListBox
{
	void func_73660_a();
}
