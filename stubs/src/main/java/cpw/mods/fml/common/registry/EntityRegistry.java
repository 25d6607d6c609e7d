// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.registry;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.ModContainer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;

/** Keeps class, name ("modid.name" in EntityList) and mod id of each mod entity, as FML does. */
public class EntityRegistry
{
	public class EntityRegistration
	{
		private final int trackingRange;

		/**
		 * Keeps only the tracking range; FML's registration also keeps the mod container, class,
		 * name, id, update frequency and velocity flag, each with a getter.
		 */
		EntityRegistration(ModContainer mc, Class<? extends Entity> entityClass, String entityName, int id, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
		{
			this.trackingRange = trackingRange;
		}

		public int getTrackingRange()
		{
			return trackingRange;
		}
	}

	private static final EntityRegistry INSTANCE = new EntityRegistry();
	private final Map<Class<? extends Entity>, EntityRegistration> entityClassRegistrations = new HashMap<Class<? extends Entity>, EntityRegistration>();
	private BitSet availableIndicies;

	public static EntityRegistry instance()
	{
		return INSTANCE;
	}

	public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
	{
		ModContainer mc = FMLCommonHandler.instance().findContainerFor(mod);
		INSTANCE.entityClassRegistrations.put(entityClass, INSTANCE.new EntityRegistration(mc, entityClass, entityName, id, trackingRange, updateFrequency, sendsVelocityUpdates));
		if (!EntityList.field_75626_c.containsKey(entityClass))
		{
			String entityModName = String.format("%s.%s", mc.getModId(), entityName);
			EntityList.field_75626_c.put(entityClass, entityModName);
			EntityList.field_75625_b.put(entityModName, entityClass);
		}
	}

	public static void registerGlobalEntityID(Class<? extends Entity> entityClass, String entityName, int id, int backgroundEggColour, int foregroundEggColour)
	{
		if (EntityList.field_75626_c.containsKey(entityClass))
			return;
		INSTANCE.indices().clear(id);
		EntityList.func_75614_a(entityClass, entityName, id, backgroundEggColour, foregroundEggColour);
	}

	public static int findGlobalUniqueEntityId()
	{
		int res = INSTANCE.indices().nextSetBit(0);
		if (res < 0)
			throw new RuntimeException("No more entity indicies left");
		return res;
	}

	private BitSet indices()
	{
		// Built on the first call by probing vanilla ids 1 to 254, where FML fills it when the
		// registry is made.
		if (availableIndicies == null)
		{
			availableIndicies = new BitSet(256);
			availableIndicies.set(1, 255);
			for (int i = 1; i < 255; i++)
				if (EntityList.func_90035_a(i) != null)
					availableIndicies.clear(i);
		}
		return availableIndicies;
	}

	public EntityRegistration lookupModSpawn(Class<? extends Entity> clazz, boolean keepLooking)
	{
		Class<?> localClazz = clazz;
		do
		{
			EntityRegistration er = entityClassRegistrations.get(localClazz);
			if (er != null)
				return er;
			localClazz = localClazz.getSuperclass();
		}
		while (keepLooking && localClazz != Object.class && localClazz != null);
		return null;
	}
}
