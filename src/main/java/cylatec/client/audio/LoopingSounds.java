package cylatec.client.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import cylatec.Main;
import cylatec.utils.ClientUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundCategory;
import net.minecraft.util.ResourceLocation;

/**
 * Looped MP3 sounds (charge loops, area music). A sound "domain:a.b" is the file
 * domain:sounds/a/b.mp3; its loop points (in samples) come from domain mc3's sounds/loops.txt, one
 * "name loopStart loopEnd" a line. A sound without loop points repeats whole.
 */
@SideOnly(Side.CLIENT)
public class LoopingSounds
{
	public static final ResourceLocation INFOS = new ResourceLocation("mc3", "sounds/loops.txt");
	public static final Map<String, int[]> LOOPS = new HashMap<String, int[]>();
	public static final List<LoopedPlayer> PLAYERS = new LinkedList<LoopedPlayer>();

	private static LoopedPlayer music;
	private static String musicName;
	private static boolean paused = false;

	public static void loadInfos()
	{
		LOOPS.clear();
		try
		{
			BufferedReader r = new BufferedReader(new InputStreamReader(Minecraft.func_71410_x().func_110442_L().func_110536_a(INFOS).func_110527_b(), "UTF-8"));
			String line;
			while((line = r.readLine()) != null)
			{
				String[] p = line.trim().split("\\s+");
				if(p.length == 3 && !p[0].startsWith("#"))
				{
					try { LOOPS.put(p[0], new int[]{Integer.parseInt(p[1]), Integer.parseInt(p[2])}); }
					catch(NumberFormatException e) { Main.LOGGER.warn("Bad loop line: " + line); }
				}
			}
			r.close();
		}
		catch(Exception e)
		{
			Main.LOGGER.info("No loop points loaded: " + e);
		}
	}

	public static ResourceLocation getResource(String name)
	{
		ResourceLocation loc = new ResourceLocation(name);
		return new ResourceLocation(loc.func_110624_b(), "sounds/" + loc.func_110623_a().replace('.', '/') + ".mp3");
	}

	/** Starts the sound at once; a sound whose file is missing is returned already closed. */
	public static LoopedPlayer playSound(String name)
	{
		return play(name, SoundCategory.PLAYERS);
	}

	public static LoopedPlayer play(String name, SoundCategory category)
	{
		ResourceLocation loc = getResource(name);
		int[] loop = LOOPS.get(name);
		LoopedPlayerMP3 player = new LoopedPlayerMP3(loc, loop != null ? loop[0] : 0, loop != null ? loop[1] : Integer.MAX_VALUE, category);
		try
		{
			Minecraft.func_71410_x().func_110442_L().func_110536_a(loc);
		}
		catch(Exception e)
		{
			Main.LOGGER.warn("Missing looped sound " + loc);
			player.closed = true;
			return player;
		}
		PLAYERS.add(player);
		player.start();
		return player;
	}

	/**
	 * Each client tick: follows the server's area music (ClientUtil.overrideMusic) in place of
	 * the game's own music, pauses with the game, and applies volumes; ended players are dropped.
	 */
	public static void update()
	{
		Minecraft mc = Minecraft.func_71410_x();
		String want = ClientUtil.overrideMusic;
		if(want == null ? musicName != null : !want.equals(musicName))
		{
			if(music != null)
				music.end();
			music = want == null ? null : play(want, SoundCategory.MUSIC);
			musicName = want;
		}
		if(music != null && !music.closed)
		{
			MusicTicker ticker = mc.field_147126_aw;
			if(ticker.field_147678_c != null)
				mc.func_147118_V().func_147683_b(ticker.field_147678_c);
			ticker.field_147678_c = null;
			ticker.field_147676_d = 100;
		}
		boolean pause = mc.func_147113_T();
		for(Iterator<LoopedPlayer> it = PLAYERS.iterator(); it.hasNext();)
		{
			LoopedPlayer player = it.next();
			if(player.closed)
			{
				it.remove();
				continue;
			}
			if(pause != paused)
			{
				if(pause) player.pause();
				else player.unpause();
			}
			player.updateAudio();
		}
		paused = pause;
	}
}
