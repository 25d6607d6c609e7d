// Stand-in for paulscode SoundSystem (stubs/, shipped with Minecraft 1.7.10): the members the mod calls, over the real JOrbis.
package paulscode.sound;

import javax.sound.sampled.AudioFormat;

public class SoundBuffer
{
	public byte[] audioData;
	public AudioFormat audioFormat;

	public SoundBuffer(byte[] audioData, AudioFormat audioFormat)
	{
		this.audioData = audioData;
		this.audioFormat = audioFormat;
	}
}
