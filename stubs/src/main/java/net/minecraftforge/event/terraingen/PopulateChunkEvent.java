// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

public class PopulateChunkEvent extends Event
{
	/**
	 * Empty in this stub, while Forge stores each argument in a public final field.
	 */
	public PopulateChunkEvent(IChunkProvider chunkProvider, World world, Random rand, int chunkX, int chunkZ, boolean hasVillageGenerated)
	{
	}

	public static class Populate extends PopulateChunkEvent
	{
		public static enum EventType
		{
			DUNGEON, FIRE, GLOWSTONE, ICE, LAKE, LAVA, NETHER_LAVA, ANIMALS, CUSTOM
		}

		public Populate(IChunkProvider chunkProvider, World world, Random rand, int chunkX, int chunkZ, boolean hasVillageGenerated, EventType type)
		{
			super(chunkProvider, world, rand, chunkX, chunkZ, hasVillageGenerated);
		}
	}
}
