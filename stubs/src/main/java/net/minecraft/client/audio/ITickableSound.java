// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.audio;

public interface ITickableSound extends ISound
{
	/** update (from IUpdatePlayerListBox): once per client tick while playing. */
	void func_73660_a();

	/** isDonePlaying */
	boolean func_147667_k();
}
