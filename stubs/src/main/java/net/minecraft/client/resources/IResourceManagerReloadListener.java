// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener
{
	/** onResourceManagerReload */
	void func_110549_a(IResourceManager manager);
}
