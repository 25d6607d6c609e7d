package cylatec.client.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundCategory;
import net.minecraft.client.settings.GameSettings;

/**
 * A sound played on its own thread: once up to loopEnd, then loopStart to loopEnd again until
 * end(). Positions count per-channel samples. LoopingSounds drives pause and volume each tick.
 */
@SideOnly(Side.CLIENT)
public abstract class LoopedPlayer extends Thread
{
	public final int loopStart, loopEnd;
	public final SoundCategory category;
	public final GameSettings settings;
	/** Samples played in the current pass. */
	public volatile int samples = 0;
	public volatile boolean closed = false;
	/** Whether the last pass ran to its end rather than being closed. */
	public volatile boolean complete = false;
	public float volume = 1F;

	public LoopedPlayer(int loopStart, int loopEnd, SoundCategory category)
	{
		this.loopStart = loopStart;
		this.loopEnd = loopEnd;
		this.category = category;
		this.settings = Minecraft.func_71410_x().field_71474_y;
		setDaemon(true);
	}

	public abstract void pause();

	public abstract void unpause();

	public abstract void closeAudio();

	/** Stops playing for good. */
	public abstract void end();

	/** Applies the volume (with the category's setting) to the output. */
	public abstract void updateAudio();
}
