// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.client.event.sound;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundCategory;
import net.minecraft.client.audio.SoundManager;

/** Posted for every sound about to play; a handler may replace it through result (null: not played). */
public class PlaySoundEvent17 extends Event
{
	public final ISound sound;
	public ISound result;

	public PlaySoundEvent17(SoundManager manager, ISound sound, SoundCategory category)
	{
		this.sound = sound;
		this.result = sound;
	}
}
