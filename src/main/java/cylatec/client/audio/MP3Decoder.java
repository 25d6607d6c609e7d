/*
 * Wraps a JLayer Decoder around one Bitstream and holds the current decoded frame: its header, its
 * sample buffer, its interleaved value count (realSamples), its channel count and its per-channel
 * sample count. Callers open a stream and then alternate readFrame and closeFrame. close releases
 * the stream and clears all frame state.
 */
package cylatec.client.audio;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;
import javazoom.jl.player.AudioDevice;

public class MP3Decoder
{
	public final Decoder decoder;
	public Bitstream stream;
	public SampleBuffer buffer;
	public Header header;
	public int samples = 0, realSamples = 0, channels = 0;
	/**
	 * readFrame and closeFrame do nothing while this is false, that is, before open or after
	 * close.
	 */
	boolean open = false;
	
	public MP3Decoder()
	{ decoder = new Decoder(); }
	
	public void open(Bitstream stream)
	{
		this.stream = stream;
		open = true;
	}
	
	public void close()
	{
		open = false;
		header = null;
		buffer = null;
		channels = realSamples = samples = 0;
		try { stream.close(); }
		catch(Throwable e) { e.printStackTrace(); }
	}
	
	public void openAudio(AudioDevice audio)
	{
		try { audio.open(decoder); }
		catch(Throwable e) { e.printStackTrace(); }
	}
	
	/**
	 * Does nothing until open. Decode errors are printed, not thrown. header becomes null at the
	 * end of the stream.
	 */
	public void readFrame()
	{
		if(open)
		{
			try
			{
				header = stream.readFrame();
				if(header != null)
				{
					buffer = (SampleBuffer)decoder.decodeFrame(header, stream);
					realSamples = buffer.getBufferLength();
					channels = buffer.getChannelCount();
					// Per-channel count: a stereo buffer of 2304 values gives 1152 samples.
					samples = realSamples / channels;
				}
				else
				{
					buffer = null;
					channels = realSamples = samples = 0;
				}
			}
			catch(Throwable e) { e.printStackTrace(); }
		}
	}
	
	public void closeFrame()
	{
		if(open)
		{
			stream.closeFrame();
			header = null;
			buffer = null;
			channels = realSamples = samples = 0;
		}
	}
}
