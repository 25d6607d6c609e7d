// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.common;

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

	public static boolean isBiomeOfType(BiomeGenBase biome, Type type)
	{
		List<Type> list = biomeTypes.get(biome);
		return list != null && list.contains(type);
	}
}
