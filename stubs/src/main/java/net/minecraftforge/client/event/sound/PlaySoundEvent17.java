// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.client.event.sound;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundCategory;
import net.minecraft.client.audio.SoundManager;

/** Posted for every sound about to play; a handler may replace it through result (null: not played). */
public class PlaySoundEvent17 extends Event
{
	public final SoundManager manager;
	public final String name;
	public final ISound sound;
	public final SoundCategory category;
	public ISound result;

	public PlaySoundEvent17(SoundManager manager, ISound sound, SoundCategory category)
	{
		this.manager = manager;
		this.sound = sound;
		this.name = sound.func_147650_b().func_110623_a();
		this.category = category;
		this.result = sound;
	}
}
