// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.event.sound.PlaySoundEvent17;
import net.minecraftforge.common.MinecraftForge;

/** Keeps which sounds were asked for and which are playing; there is no sound output. */
public class SoundManager
{
	/** Every sound that started, in order (for tests). */
	public final List<ISound> played = new ArrayList<ISound>();
	public final List<ISound> playing = new ArrayList<ISound>();

	public void playSound(ISound sound)
	{
		PlaySoundEvent17 event = new PlaySoundEvent17(this, sound, SoundCategory.MASTER);
		MinecraftForge.EVENT_BUS.post(event);
		sound = event.result;
		if (sound == null)
			return;
		played.add(sound);
		if (!playing.contains(sound))
			playing.add(sound);
	}

	public void stopSound(ISound sound)
	{
		playing.remove(sound);
	}

	/** updateAllSounds: ticks the tickable sounds; one-shot sounds end after their tick. */
	public void update()
	{
		for (ISound s : new ArrayList<ISound>(playing))
		{
			if (s instanceof ITickableSound)
			{
				((ITickableSound) s).func_73660_a();
				if (((ITickableSound) s).func_147667_k())
					playing.remove(s);
			}
			else if (!s.func_147657_c())
				playing.remove(s);
		}
	}
}
