package cylatec.planets;

import java.util.Random;

import cylatec.init.MC3Fluids;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * A biome of the mod's worlds. It names its own top, filler, lava and water blocks, which the
 * carvers (MapGenMetroidCaves, MapGenMetroidRavine) and ChunkProviderMetroid use.
 */
public class MetroidBiomes extends BiomeGenBase
{
	public static MetroidBiomes aether, darkAether;

	public Block lava = Blocks.field_150356_k;
	public Block water = Blocks.field_150355_j;

	public MetroidBiomes(int id)
	{
		super(id);
	}

	/** Runs after MC3Fluids.init(): Dark Aether has dark water, and phazon where lava would be. */
	public static void init()
	{
		aether = (MetroidBiomes)new MetroidBiomes(90).func_76735_a("Aether");
		darkAether = (MetroidBiomes)new MetroidBiomes(91).func_76735_a("Dark Aether");
		darkAether.field_76752_A = Blocks.field_150346_d;
		darkAether.water = MC3Fluids.waterDark;
		darkAether.lava = MC3Fluids.phazonLiquid;
	}

	public boolean isTopBlock(Block block)
	{
		return block == field_76752_A;
	}

	public boolean isFillerBlock(Block block)
	{
		return block == field_76753_B;
	}

	public boolean isWater(Block block)
	{
		return block == water;
	}

	public Block getTopBlock(int x, int z, Random rand)
	{
		return field_76752_A;
	}

	public Block getLava(int x, int y, int z, Random rand)
	{
		return lava;
	}
}
