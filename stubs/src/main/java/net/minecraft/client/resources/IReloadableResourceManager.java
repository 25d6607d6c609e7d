// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager
{
	/** registerReloadListener: the listener is called at once, as in the real game. */
	void func_110542_a(IResourceManagerReloadListener listener);
}
