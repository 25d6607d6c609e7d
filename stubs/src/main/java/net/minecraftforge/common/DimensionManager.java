// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.common;

import java.util.Hashtable;

import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.world.WorldEvent;

/** Provider types, dimension ids and the loaded WorldServer of each dimension. */
public class DimensionManager
{
	private static final Hashtable<Integer, Class<? extends WorldProvider>> providers = new Hashtable<Integer, Class<? extends WorldProvider>>();
	private static final Hashtable<Integer, Boolean> spawnSettings = new Hashtable<Integer, Boolean>();
	private static final Hashtable<Integer, Integer> dimensions = new Hashtable<Integer, Integer>();
	private static final Hashtable<Integer, WorldServer> worlds = new Hashtable<Integer, WorldServer>();

	/**
	 * Only the overworld and the nether are set up; Forge also registers the End as provider type
	 * and dimension 1.
	 */
	static
	{
		registerProviderType(0, net.minecraft.world.WorldProviderSurface.class, true);
		registerDimension(0, 0);
		registerProviderType(-1, net.minecraft.world.WorldProviderHell.class, true);
		registerDimension(-1, -1);
	}

	public static boolean registerProviderType(int id, Class<? extends WorldProvider> provider, boolean keepLoaded)
	{
		if (providers.containsKey(id))
			return false;
		providers.put(id, provider);
		spawnSettings.put(id, keepLoaded);
		return true;
	}

	public static void registerDimension(int id, int providerType)
	{
		if (!providers.containsKey(providerType))
			throw new IllegalArgumentException(String.format("Failed to register dimension for id %d, provider type %d does not exist", id, providerType));
		if (dimensions.containsKey(id))
			throw new IllegalArgumentException(String.format("Failed to register dimension for id %d, One is already registered", id));
		dimensions.put(id, providerType);
	}

	public static boolean isDimensionRegistered(int dim)
	{
		return dimensions.containsKey(dim);
	}

	public static int getProviderType(int dim)
	{
		if (!dimensions.containsKey(dim))
			throw new IllegalArgumentException(String.format("Could not get provider type for dimension %d, does not exist", dim));
		return dimensions.get(dim);
	}

	/** Called by the server when it loads or unloads a dimension's world (null unloads). */
	public static void setWorld(int id, WorldServer world)
	{
		// Only the map changes; Forge's setWorld also rebuilds the server's worldServers array and
		// adds or drops the dimension's tick-time record.
		if (world != null)
			worlds.put(id, world);
		else
			worlds.remove(id);
	}

	/** As Forge: a new WorldServer for the dimension, made by the overworld's server; posts WorldEvent.Load. */
	public static void initDimension(int dim)
	{
		WorldServer overworld = getWorld(0);
		if (overworld == null)
			throw new RuntimeException("Cannot Hotload Dim: Overworld is not Loaded!");
		// An unregistered dimension throws here; Forge prints the error and returns without
		// loading a world.
		if (!dimensions.containsKey(dim))
			throw new IllegalArgumentException(String.format("Provider type for dimension %d does not exist!", dim));
		WorldServer world = overworld.func_73046_m().createWorldForDimension(dim);
		setWorld(dim, world);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
	}

	public static WorldServer getWorld(int id)
	{
		return worlds.get(id);
	}

	public static WorldProvider createProviderFor(int dim)
	{
		try
		{
			WorldProvider provider = providers.get(getProviderType(dim)).newInstance();
			provider.setDimension(dim);
			return provider;
		}
		catch (Exception e)
		{
			throw new RuntimeException(String.format("An error occured trying to create an instance of WorldProvider %d (%s)", dim, providers.get(getProviderType(dim))), e);
		}
	}
}
