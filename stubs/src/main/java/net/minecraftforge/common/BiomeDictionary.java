// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.util.EnumHelper;

/** Biome ↔ type lists; a mod (or the stand-in world) fills them through registerBiomeType. */
public class BiomeDictionary
{
	public enum Type
	{
		HOT, COLD, SPARSE, DENSE, WET, DRY, SAVANNA, CONIFEROUS, JUNGLE, SPOOKY, DEAD, LUSH, NETHER, END, MUSHROOM, MAGICAL, OCEAN, RIVER, WATER, MESA, FOREST, PLAINS, MOUNTAIN, HILLS, SWAMP, SANDY, SNOWY, WASTELAND, BEACH, DESERT, FROZEN;

		private Type(Type... subTags)
		{
		}

		/** The type of that name, added when new. */
		public static Type getType(String name, Type... subTypes)
		{
			name = name.toUpperCase();
			for (Type t : values())
				if (t.name().equals(name))
					return t;
			return EnumHelper.addEnum(Type.class, name, new Class<?>[] {Type[].class}, new Object[] {subTypes});
		}
	}

	private static final Map<BiomeGenBase, List<Type>> biomeTypes = new HashMap<BiomeGenBase, List<Type>>();

	public static boolean registerBiomeType(BiomeGenBase biome, Type... types)
	{
		List<Type> list = biomeTypes.get(biome);
		if (list == null)
			biomeTypes.put(biome, list = new ArrayList<Type>());
		for (Type type : types)
			if (!list.contains(type))
				list.add(type);
		return true;
	}

	public static boolean isBiomeOfType(BiomeGenBase biome, Type type)
	{
		List<Type> list = biomeTypes.get(biome);
		return list != null && list.contains(type);
	}

	public static Type[] getTypesForBiome(BiomeGenBase biome)
	{
		List<Type> list = biomeTypes.get(biome);
		return list == null ? new Type[0] : list.toArray(new Type[list.size()]);
	}
}
