// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.audio;

/** Background music: the playing track and the ticks until the next one. */
public class MusicTicker
{
	public ISound field_147678_c;
	public int field_147676_d = 100;
}
