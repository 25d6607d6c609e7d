// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import net.minecraft.server.integrated.IntegratedServer;

/**
 * Loads the @Mod classes the host found. isModLoaded(id) is true for a loaded @Mod's id and for every
 * id listed (one a line) in a classpath resource META-INF/standin-mods.txt (the other mods' stand-ins),
 * except ids named in the system property fml.disabledMods (comma separated).
 */
public class Loader
{
	public static final String STAND_IN_LIST = "META-INF/standin-mods.txt";
	private static final Loader instance = new Loader();

	private final List<FMLModContainer> mods = new ArrayList<FMLModContainer>();
	private Set<String> standIns;
	private FMLModContainer active;
	private File configDir;
	private boolean loaded;

	public static Loader instance()
	{
		return instance;
	}

	public static boolean isModLoaded(String modname)
	{
		for (FMLModContainer mc : instance.mods)
			if (mc.getModId().equals(modname))
				return true;
		return instance.standIns().contains(modname);
	}

	private synchronized Set<String> standIns()
	{
		if (standIns == null)
		{
			standIns = new HashSet<String>();
			try
			{
				Enumeration<URL> lists = Loader.class.getClassLoader().getResources(STAND_IN_LIST);
				while (lists.hasMoreElements())
				{
					BufferedReader r = new BufferedReader(new InputStreamReader(lists.nextElement().openStream(), "UTF-8"));
					for (String line; (line = r.readLine()) != null;)
						if (!line.trim().isEmpty() && !line.startsWith("#"))
							standIns.add(line.trim());
					r.close();
				}
			}
			catch (Exception e)
			{
				throw new LoaderException(e);
			}
			standIns.removeAll(Arrays.asList(System.getProperty("fml.disabledMods", "").split(",")));
		}
		return standIns;
	}

	public ModContainer activeModContainer()
	{
		return active;
	}

	Object getModObject(String modid)
	{
		for (FMLModContainer mc : mods)
			if (mc.getModId().equals(modid))
				return mc.getMod();
		return null;
	}

	ModContainer findContainer(Object mod)
	{
		for (FMLModContainer mc : mods)
			if (mc.getMod() == mod || mc.getModId().equals(mod))
				return mc;
		return null;
	}

	/** Builds the mods and fires preInit (config dir gameDir/config). */
	public void loadMods(File gameDir, List<String> modClasses)
	{
		configDir = new File(gameDir, "config");
		configDir.mkdirs();
		try
		{
			for (String name : modClasses)
				mods.add(new FMLModContainer(Class.forName(name, false, Loader.class.getClassLoader())));
			for (FMLModContainer mc : mods)
			{
				active = mc;
				mc.construct();
			}
		}
		catch (LoaderException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new LoaderException(e);
		}
		finally
		{
			active = null;
		}
		for (FMLModContainer mc : mods)
			dispatch(mc, new FMLPreInitializationEvent(mc, mc.getMetadata(), configDir, mc.getSource()));
	}

	/** Fires init then postInit. */
	public void initializeMods()
	{
		for (FMLModContainer mc : mods)
			dispatch(mc, new FMLInitializationEvent());
		for (FMLModContainer mc : mods)
			dispatch(mc, new FMLPostInitializationEvent());
		loaded = true;
	}

	void dispatch(Object event)
	{
		for (FMLModContainer mc : mods)
			dispatch(mc, event);
	}

	private void dispatch(FMLModContainer mc, Object event)
	{
		FMLModContainer previous = active;
		active = mc;
		try
		{
			mc.dispatch(event);
		}
		finally
		{
			active = previous;
		}
	}

	/**
	 * The host's part after the class loader is set up: loads the mods once per JVM, then starts a new
	 * single-player server (worlds loaded, server starting/started fired) and logs "Player" in.
	 */
	public static IntegratedServer startGame(File gameDir, List<String> modClasses)
	{
		if (!instance.loaded)
		{
			instance.loadMods(gameDir, modClasses);
			instance.initializeMods();
		}
		IntegratedServer server = new IntegratedServer(gameDir);
		server.loadWorlds();
		FMLCommonHandler.instance().handleServerStarting(server);
		FMLCommonHandler.instance().handleServerStarted();
		server.loginPlayer("Player");
		return server;
	}

	/** Fires server stopping, stops the server, fires server stopped. */
	public static void stopGame(IntegratedServer server)
	{
		FMLCommonHandler.instance().handleServerStopping();
		server.stop();
		FMLCommonHandler.instance().handleServerStopped();
	}
}
