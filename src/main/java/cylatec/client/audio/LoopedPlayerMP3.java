/*
 * Plays an MP3 resource on its own thread, first from the beginning up to loopEnd and then
 * repeatedly from loopStart to loopEnd until closed. Each pass decodes frames through MP3Decoder
 * and writes the PCM values to a single AudioDeviceOpenALMP3. Meanwhile a LoopFinder thread opens
 * a second stream and decodes it up to the frame that contains loopStart. When a pass ends, the
 * next pass waits for that finder, takes over its decoder and running sample count, and starts a
 * new finder, so each repeat resumes mid-stream. Positions are counted in samples per channel.
 */
package cylatec.client.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.IOException;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.JavaLayerException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundCategory;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class LoopedPlayerMP3 extends LoopedPlayer
{
	public final ResourceLocation resource;
	/**
	 * Replaced at the start of every looping pass by the finder's decoder, so it always refers to
	 * the stream being played.
	 */
	public MP3Decoder decoder;
	
	private AudioDeviceOpenALMP3 audio;
	
	/**
	 * A new one is created at the start of each pass, so it can decode the opening of the next
	 * pass while this one plays.
	 */
	public LoopFinder finder;
	
	public LoopedPlayerMP3(ResourceLocation loc, int loopStart, int loopEnd, SoundCategory category)
	{
		super(loopStart, loopEnd, category);
		resource = loc;
		setName("looping " + loc.toString());
	}

	@Override
	public void pause()
	{ if(audio != null) audio.pause(); }

	@Override
	public void unpause()
	{ if(audio != null) audio.unpause(); }

	@Override
	public void run()
	{
		try
		{
			samples = 0;
			decoder = new MP3Decoder();
			// The first pass starts at sample 0 and has no lower bound, so it uses the
			// single-bound play.
			play(loopEnd);
			while(!closed) play(loopStart, loopEnd);
			end();
		}
		catch (final JavaLayerException e)
		{ e.printStackTrace(); }
		catch (final IOException e)
		{ e.printStackTrace(); }
	}
	
	/**
	 * Each call opens a new stream over the resource, which lets the player and a finder read the
	 * same file independently.
	 */
	public Bitstream getNewStream() throws IOException
	{ return new Bitstream(Minecraft.func_71410_x().func_110442_L().func_110536_a(resource).func_110527_b()); }

	@Override
	public void closeAudio()
	{ if(decoder != null) decoder.close(); }

	@Override
	public void end()
	{
		closed = true;
		closeAudio();
		if(audio != null)
		{
			audio.close();
			audio = null;
		}
		// Tells the background finder to stop early and close its own decoder, since no pass will
		// take it over. A finder that has already finished has its decoder closed here.
		if(finder != null) finder.ended = true;
		if(finder != null && finder.complete) finder.decoder.close();
	}

	public boolean play(final int end) throws JavaLayerException, IOException
	{
		audio = new AudioDeviceOpenALMP3();
		decoder.openAudio(audio);
		decoder.open(getNewStream());
		// A frame must already be held before decoding starts, because decodeFrame works on the
		// held frame and stops when header is null.
		decoder.readFrame();
		samples = 0;
		finder = new LoopFinder(this);
		boolean ret = true;
		while (ret) ret = decodeFrame(end);
		if(audio != null)
		{
			// complete becomes true only if the pass ran to its end rather than being stopped by
			// end().
			complete = !closed;
			closeAudio();
		}
		return ret;
	}

	public boolean play(final int start, final int end) throws JavaLayerException, IOException
	{
		// Polls in 1 ms steps until the finder has stopped on the frame that reaches start.
		while (!finder.complete)
			try { Thread.sleep(1L); }
			catch (final InterruptedException e)
		{ e.printStackTrace(); }
		// The finder's count is the total before the frame it holds, so decodeFrame can work out
		// how far into that frame start falls.
		samples = finder.samples;
		decoder = finder.decoder;
		// The audio device from the first pass is reused; only the decoder changes between passes.
		decoder.openAudio(audio);
		finder = new LoopFinder(this);
		boolean ret = true;
		while (ret) ret = decodeFrame(start, end);
		if(audio != null)
		{ 
			complete = !closed;
			closeAudio();
		}
		return ret;
	}

	protected boolean decodeFrame(final int start, final int end) throws JavaLayerException
    {
    	try
    	{
    		if(audio != null && decoder.header != null)
        	{
        		final int prevSamp = samples;
        		// Stops once earlier frames have reached end; the held frame is released but not
        		// played.
        		if(prevSamp >= end)
        		{
        			decoder.closeFrame();
            		return false;
        		}
        		// A frame that decoded to nothing is skipped without advancing the count.
        		if(decoder.samples == 0)
        		{
        			decoder.closeFrame();
        			decoder.readFrame();
    				return true;
        		}
        		samples += decoder.samples;
        		// Whole frames before start are decoded but not written.
        		if(samples < start)
        		{
        			decoder.closeFrame();
        			decoder.readFrame();
        			return true;
        		}
        		if(audio != null)
        		{
        			int sampleStart = 0, sampleEnd = decoder.realSamples;
        			
        			// Buffers interleave channels, so per-channel offsets are multiplied by
        			// channels. Example: start 1000, prevSamp 0 and a stereo frame of 1152 samples
        			// (realSamples 2304) give sampleStart 2000, so the last 304 values are
        			// written.
        			if(prevSamp < start) sampleStart = (start - prevSamp) * decoder.channels;
        			
        			// Trims the frame that crosses end. Example: end 5000, prevSamp 4608 and
        			// stereo give sampleEnd 784, which plays 392 samples per channel.
        			if(samples > end) sampleEnd = (end - prevSamp) * decoder.channels;
        			
        			audio.write(decoder.buffer.getBuffer(), sampleStart, sampleEnd - sampleStart);
        		}
        		decoder.closeFrame();
        		decoder.readFrame();
        		return true;
        	}
    		else return false;
    	}
        catch(final RuntimeException ex)
        {
            // Decoder runtime failures are rethrown as JavaLayerException so that run() catches
            // them.
            throw new JavaLayerException("Exception decoding audio frame", ex);
        }
    }

	@Override
	public void updateAudio()
	{
		// For MASTER the player's own volume is used; any other category is scaled by the settings
		// value for that category.
		if(audio != null) audio.update(category == SoundCategory.MASTER ? volume : settings.func_151438_a(category) * volume);
	}
	
	/**
	 * Works like the two-bound version without a start: every frame is written from its first
	 * value and is trimmed only at end.
	 */
	protected boolean decodeFrame(final int end) throws JavaLayerException
    {
    	try
    	{
    		if(audio != null && decoder.header != null)
        	{
        		final int prevSamp = samples;
        		if(prevSamp >= end)
        		{
        			decoder.closeFrame();
            		return false;
        		}
        		if(decoder.samples == 0)
        		{
        			decoder.closeFrame();
        			decoder.readFrame();
    				return true;
        		}
        		samples += decoder.samples;
        		if(audio != null)
        		{
        			int sampleEnd = decoder.realSamples;
        			
        			if(samples > end) sampleEnd = (end - prevSamp) * decoder.channels;
        			
        			audio.write(decoder.buffer.getBuffer(), 0, sampleEnd);
        		}
        		decoder.closeFrame();
        		decoder.readFrame();
        		return true;
        	}
    		else return false;
    	}
        catch(final RuntimeException ex)
        {
            throw new JavaLayerException("Exception decoding audio frame", ex);
        }
    }
	
	// Decodes a fresh stream up to the loop start in the background, so the next loop can continue from there
	public static class LoopFinder extends Thread
	{
		public final int loopStart;
		/**
		 * Set when run finishes, whether it stopped on the loop-start frame, reached the end of
		 * the stream or failed. It is volatile because the player polls it from another thread.
		 */
		public volatile boolean complete = false;
		public int samples = 0;
		public MP3Decoder decoder = new MP3Decoder();
		public final LoopedPlayerMP3 player;
		/**
		 * Set by the player's end() from another thread.
		 */
		public volatile boolean ended = false;
		
		public LoopFinder(final LoopedPlayerMP3 player) throws IOException
		{
			loopStart = player.loopStart;
			decoder.open(player.getNewStream());
			this.player = player;
			// Decoding starts as soon as the object is built, so the stream is opened before this
			// call.
			start();
		}
		
		@Override
		public void run()
		{
			try
			{
				while(decodeFrame(loopStart))
					if(ended) break;
			}
			catch (JavaLayerException e)
			{ e.printStackTrace(); }
			complete = true;
			// A finder that was told to end closes its own decoder here, because no pass will take
			// it over.
			if(ended) decoder.close();
		}
		
		protected boolean decodeFrame(final int start) throws JavaLayerException
	    {
	    	try
	    	{
	    		// Unlike the player, the finder reads first and then checks, so no frame needs to
	    		// be read beforehand.
	    		decoder.readFrame();
        		if(decoder.header == null)
        			return false;
        		final int newSamples = samples + decoder.samples;
        		// The frame that reaches start is left open and is not counted, so the next pass
        		// can play from it. Example: loopStart 5000 with 1152-sample frames stops on the
        		// fifth frame with samples at 4608.
        		if(newSamples >= start)
        			return false;
        		samples = newSamples;
        		decoder.closeFrame();
        		return true;
	    	}
	        catch(final RuntimeException ex)
	        {
	            throw new JavaLayerException("Exception decoding audio frame", ex);
	        }
	    }
	}
}
