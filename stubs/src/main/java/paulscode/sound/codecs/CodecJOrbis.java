// Stand-in for paulscode SoundSystem (stubs/, shipped with Minecraft 1.7.10): the members the mod calls, over the real JOrbis.
package paulscode.sound.codecs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.sound.sampled.AudioFormat;

import com.jcraft.jogg.Packet;
import com.jcraft.jogg.Page;
import com.jcraft.jogg.StreamState;
import com.jcraft.jogg.SyncState;
import com.jcraft.jorbis.Block;
import com.jcraft.jorbis.Comment;
import com.jcraft.jorbis.DspState;
import com.jcraft.jorbis.Info;

import paulscode.sound.SoundBuffer;

/** Decodes an Ogg Vorbis stream to 16-bit little-endian PCM in chunks of about 4096 bytes. */
public class CodecJOrbis
{
	/**
	 * Chunks here stay near 4096 bytes, unlike the real codec, which sizes each read() from the
	 * configured streaming buffer size.
	 */
	private static final int CHUNK = 4096;
	private InputStream in;
	private final SyncState syncState = new SyncState();
	private final StreamState streamState = new StreamState();
	private final Page page = new Page();
	private final Packet packet = new Packet();
	private final Info info = new Info();
	private final Comment comment = new Comment();
	private final DspState dspState = new DspState();
	private final Block block = new Block(dspState);
	private AudioFormat audioFormat;
	private boolean endOfStream, initialized;

	public boolean initialize(URL url)
	{
		cleanup();
		try
		{
			in = url.openStream();
			syncState.init();
			if (!feed() || syncState.pageout(page) != 1)
				return false;
			streamState.init(page.serialno());
			info.init();
			comment.init();
			if (streamState.pagein(page) < 0 || streamState.packetout(packet) != 1 || info.synthesis_headerin(comment, packet) < 0)
				return false;
			for (int headers = 0; headers < 2;)
			{
				int r = syncState.pageout(page);
				if (r == 1)
				{
					streamState.pagein(page);
					while (headers < 2 && (r = streamState.packetout(packet)) != 0)
					{
						if (r < 0 || info.synthesis_headerin(comment, packet) < 0)
							return false;
						++headers;
					}
				}
				else if (r == 0 && !feed())
					return false;
			}
			dspState.synthesis_init(info);
			block.init(dspState);
			audioFormat = new AudioFormat(info.rate, 16, info.channels, true, false);
			endOfStream = false;
			return initialized = true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	private boolean feed() throws IOException
	{
		int index = syncState.buffer(CHUNK);
		int bytes = in.read(syncState.data, index, CHUNK);
		if (bytes <= 0)
			return false;
		syncState.wrote(bytes);
		return true;
	}

	/** The next chunk of PCM, or null at the end of the stream. */
	public SoundBuffer read()
	{
		if (!initialized || endOfStream)
			return null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try
		{
			while (out.size() < CHUNK && !endOfStream)
			{
				int r = streamState.packetout(packet);
				if (r == 1)
				{
					if (block.synthesis(packet) == 0)
						dspState.synthesis_blockin(block);
					pcm(out);
				}
				else if (r == 0)
				{
					int p = syncState.pageout(page);
					if (p == 1)
						streamState.pagein(page);
					else if (p == 0 && !feed())
						endOfStream = true;
				}
			}
		}
		catch (IOException e)
		{
			endOfStream = true;
		}
		return out.size() == 0 ? null : new SoundBuffer(out.toByteArray(), audioFormat);
	}

	private void pcm(ByteArrayOutputStream out)
	{
		float[][][] pcm = new float[1][][];
		int[] index = new int[info.channels];
		int samples;
		while ((samples = dspState.synthesis_pcmout(pcm, index)) > 0)
		{
			for (int i = 0; i < samples; ++i)
				for (int c = 0; c < info.channels; ++c)
				{
					int v = (int) (pcm[0][c][index[c] + i] * 32767.0F);
					v = Math.max(-32768, Math.min(32767, v));
					out.write(v & 255);
					out.write(v >> 8 & 255);
				}
			dspState.synthesis_read(samples);
		}
	}

	public void cleanup()
	{
		if (in != null)
			try
			{
				in.close();
			}
			catch (IOException e)
			{
			}
		in = null;
		if (initialized)
		{
			streamState.clear();
			block.clear();
			dspState.clear();
			info.clear();
		}
		syncState.clear();
		initialized = false;
		endOfStream = true;
	}
}
