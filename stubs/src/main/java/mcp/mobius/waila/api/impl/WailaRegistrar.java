// Stand-in for the WAILA API (stubs/): the members the mod calls.
package mcp.mobius.waila.api.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLInterModComms;
import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaEntityProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

/**
 * Keeps the registered providers (by the block, tile or entity class they serve) and the config toggles.
 * instance() first answers the "register" IMC messages sent to Waila: each names a static method
 * (package.Class.method) that is called with the registrar.
 */
public class WailaRegistrar implements IWailaRegistrar, IWailaConfigHandler
{
	private static final WailaRegistrar instance = new WailaRegistrar();
	private static int handled;

	/** modName -> its toggles (key -> on) */
	public final Map<String, Map<String, Boolean>> config = new LinkedHashMap<String, Map<String, Boolean>>();
	public final Map<Class<?>, List<IWailaDataProvider>> stackProviders = new HashMap<Class<?>, List<IWailaDataProvider>>();
	public final Map<Class<?>, List<IWailaDataProvider>> bodyProviders = new HashMap<Class<?>, List<IWailaDataProvider>>();
	public final Map<Class<?>, List<IWailaDataProvider>> nbtProviders = new HashMap<Class<?>, List<IWailaDataProvider>>();
	public final Map<Class<?>, List<IWailaEntityProvider>> entityBodyProviders = new HashMap<Class<?>, List<IWailaEntityProvider>>();

	/**
	 * Callbacks run lazily: each call first handles the IMC messages queued since the last call,
	 * where Waila handles them from its own IMC event; a callback that throws stops this call with
	 * a RuntimeException.
	 */
	public static synchronized WailaRegistrar instance()
	{
		while (handled < FMLInterModComms.MESSAGES.size())
		{
			FMLInterModComms.IMCMessage m = FMLInterModComms.MESSAGES.get(handled++);
			if (m.getTarget().equals("Waila") && m.key.equals("register") && Loader.isModLoaded("Waila"))
			{
				String path = m.getStringValue();
				int dot = path.lastIndexOf('.');
				try
				{
					Class.forName(path.substring(0, dot)).getMethod(path.substring(dot + 1), IWailaRegistrar.class).invoke(null, instance);
				}
				catch (Exception e)
				{
					throw new RuntimeException("Waila callback " + path + " failed", e);
				}
			}
		}
		return instance;
	}

	public void addConfig(String modName, String key, boolean defaultValue)
	{
		if (!config.containsKey(modName))
			config.put(modName, new LinkedHashMap<String, Boolean>());
		config.get(modName).put(key, defaultValue);
	}

	public boolean getConfig(String key)
	{
		for (Map<String, Boolean> mod : config.values())
			if (mod.containsKey(key))
				return mod.get(key);
		return true;
	}

	public void registerStackProvider(IWailaDataProvider provider, Class<?> target)
	{
		add(stackProviders, target, provider);
	}

	public void registerBodyProvider(IWailaDataProvider provider, Class<?> target)
	{
		add(bodyProviders, target, provider);
	}

	public void registerNBTProvider(IWailaDataProvider provider, Class<?> target)
	{
		add(nbtProviders, target, provider);
	}

	public void registerBodyProvider(IWailaEntityProvider provider, Class<?> target)
	{
		add(entityBodyProviders, target, provider);
	}

	private static <T> void add(Map<Class<?>, List<T>> map, Class<?> target, T provider)
	{
		if (!map.containsKey(target))
			map.put(target, new ArrayList<T>());
		map.get(target).add(provider);
	}
}
