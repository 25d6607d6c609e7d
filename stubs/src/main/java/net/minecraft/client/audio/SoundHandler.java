// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.audio;

public class SoundHandler
{
	public final SoundManager manager = new SoundManager();

	/** playSound */
	public void func_147682_a(ISound sound) { manager.playSound(sound); }
	/** stopSound */
	public void func_147683_b(ISound sound) { manager.stopSound(sound); }
	/** isSoundPlaying */
	public boolean func_147692_c(ISound sound) { return manager.playing.contains(sound); }
	/** update: called once per client tick. */
	public void func_73660_a() { manager.update(); }
}
