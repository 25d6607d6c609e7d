/*
 * Reads an Ogg resource chunk by chunk with CodecJOrbis, copies each chunk into a direct
 * ByteBuffer and counts its samples. It follows the same open, readFrame, closeFrame and close
 * pattern as MP3Decoder.
 */
package cylatec.client.audio;

import java.net.URL;
import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFormat;

import org.lwjgl.BufferUtils;

import paulscode.sound.SoundBuffer;
import paulscode.sound.codecs.CodecJOrbis;

public class OggDecoder
{
	public final CodecJOrbis codec;
	public SoundBuffer buffer;
	public ByteBuffer data;
	public int samples = 0, realSamples = 0;
	boolean open = false;
	
	public OggDecoder()
	{ codec = new CodecJOrbis(); }
	
	public void open(URL url)
	{
		codec.initialize(url);
		open = true;
	}
	
	public AudioFormat getFormat()
	{
		if(buffer != null) return buffer.audioFormat;
		else return null;
	}
	
	public void close()
	{
		open = false;
		codec.cleanup();
		buffer = null;
		realSamples = 0;
		samples = 0;
	}
	
	public void readFrame()
	{
		if(open)
		{
			try
			{
				buffer = codec.read();
				if(buffer != null)
				{
					data = BufferUtils.createByteBuffer(buffer.audioData.length).put(buffer.audioData);
					// flip lets the copied bytes be read from position 0.
					data.flip();
					// Converts bytes to sample values: 4096 bytes of 16-bit audio make 2048
					// values, which is 1024 samples per channel in stereo.
					realSamples = buffer.audioData.length * 8 / buffer.audioFormat.getSampleSizeInBits();
					samples = realSamples / buffer.audioFormat.getChannels();
					System.out.println(samples);
				}
				else
				{
					data = null;
					realSamples = 0;
					samples = 0;
				}
			}
			catch(Throwable e) { e.printStackTrace(); }
		}
	}
	
	public void closeFrame()
	{
		if(open)
		{
			buffer = null;
			realSamples = 0;
			samples = 0;
		}
	}
}
