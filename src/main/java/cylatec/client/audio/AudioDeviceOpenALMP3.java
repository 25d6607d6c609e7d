/*
 * Plays decoded MP3 samples through one OpenAL source. Each writeImpl call fills one buffer,
 * either newly created while the queue is below its cap or reclaimed once the source has finished
 * it. When OpenAL is unavailable, source stays -1 and every OpenAL call is skipped. getPosition is
 * derived from the running count of samples written, not from the source's playback position.
 * pause, unpause and update act directly on the source and are called from outside the decoding
 * thread.
 */
package cylatec.client.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import cylatec.client.ClientSettings;

import javazoom.jl.decoder.Decoder;
import javazoom.jl.player.AudioDeviceBase;

import org.lwjgl.openal.AL;
import org.lwjgl.openal.AL10;

/**
 * Streams decoded MP3 samples to one OpenAL source through a queue of at most
 * ClientSettings.preloaded_buffers buffers. Without OpenAL it only waits as long as the samples
 * would play, so a looped player keeps its pace.
 */
@SideOnly(Side.CLIENT)
public class AudioDeviceOpenALMP3 extends AudioDeviceBase
{
	private int source = -1;
	private int queued = 0;
	/**
	 * volatile because pause and unpause run on another thread than writeImpl, which reads this
	 * flag before restarting playback.
	 */
	private volatile boolean paused = false;
	/** Per-channel samples written so far. */
	private long written = 0;

	@Override
	protected void openImpl()
	{
		boolean al;
		// AL.isCreated can throw when LWJGL's OpenAL is not loaded, so any Throwable is treated as
		// having no audio.
		try { al = AL.isCreated(); }
		catch(Throwable e) { al = false; }
		if(al)
			source = AL10.alGenSources();
	}

	@Override
	protected void writeImpl(short[] samples, int offs, int len)
	{
		Decoder decoder = getDecoder();
		int channels = Math.max(1, decoder.getOutputChannels()), freq = Math.max(1, decoder.getOutputFrequency());
		// len counts interleaved shorts, so dividing by channels gives sample frames. For example,
		// 2304 stereo shorts add 1152.
		written += len / channels;
		if(source < 0)
		{
			// Without a source, it sleeps for the data's play time. For example, 2304 shorts of
			// stereo audio at 44100 Hz give 2304000 / 88200 = 26 ms.
			sleep(len * 1000L / (channels * freq));
			return;
		}
		int buffer = -1;
		// The queue grows to max(2, preloaded_buffers) new buffers. After that it reuses one the
		// source has processed, polling every millisecond. The isOpen check ends the wait once the
		// device is closed.
		while(buffer < 0 && isOpen())
		{
			if(queued < Math.max(2, ClientSettings.preloaded_buffers))
			{
				buffer = AL10.alGenBuffers();
				queued++;
			}
			else if(AL10.alGetSourcei(source, AL10.AL_BUFFERS_PROCESSED) > 0)
				buffer = AL10.alSourceUnqueueBuffers(source);
			else
				sleep(1L);
		}
		if(buffer < 0)
			return;
		// Two bytes per 16-bit sample, in native order as OpenAL expects.
		ByteBuffer data = ByteBuffer.allocateDirect(len * 2).order(ByteOrder.nativeOrder());
		data.asShortBuffer().put(samples, offs, len);
		AL10.alBufferData(buffer, channels == 1 ? AL10.AL_FORMAT_MONO16 : AL10.AL_FORMAT_STEREO16, data, freq);
		AL10.alSourceQueueBuffers(source, buffer);
		// This restarts a source that stopped because it ran out of buffers, but leaves it stopped
		// while paused.
		if(!paused && AL10.alGetSourcei(source, AL10.AL_SOURCE_STATE) != AL10.AL_PLAYING)
			AL10.alSourcePlay(source);
	}

	/** Milliseconds written so far. */
	@Override
	public int getPosition()
	{
		Decoder decoder = getDecoder();
		// Example: 88200 frames at 44100 Hz give 2000 ms. The frequency is raised to at least 1 so
		// the division cannot fail.
		return decoder == null ? 0 : (int)(written * 1000L / Math.max(1, decoder.getOutputFrequency()));
	}

	public void pause()
	{
		paused = true;
		if(source >= 0) AL10.alSourcePause(source);
	}

	public void unpause()
	{
		paused = false;
		if(source >= 0) AL10.alSourcePlay(source);
	}

	public void update(float volume)
	{
		if(source >= 0) AL10.alSourcef(source, AL10.AL_GAIN, volume);
	}

	@Override
	protected void closeImpl()
	{
		// After the stop, it unqueues and deletes the buffers OpenAL reports as processed, then
		// deletes the source. Resetting source to -1 turns later pause, unpause and update calls
		// into no-ops.
		if(source >= 0)
		{
			AL10.alSourceStop(source);
			int processed = AL10.alGetSourcei(source, AL10.AL_BUFFERS_PROCESSED);
			for(int i = 0; i < processed; i++)
				AL10.alDeleteBuffers(AL10.alSourceUnqueueBuffers(source));
			AL10.alDeleteSources(source);
			source = -1;
		}
	}

	private static void sleep(long ms)
	{
		try { Thread.sleep(ms); }
		catch(InterruptedException e) { }
	}
}
