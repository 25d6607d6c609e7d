/*
 * Builds the Aether dimension from a single biome: biome() feeds both a single-biome chunk manager
 * and a ChunkProviderMetroid generator. A subclass only overrides biome() and the name to reuse
 * the same setup.
 */
package cylatec.dimensions;

import cylatec.planets.MetroidBiomes;
import cylatec.world.gen.ChunkProviderMetroid;

import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.WorldChunkManagerHell;
import net.minecraft.world.chunk.IChunkProvider;

/** Aether (Settings.aetherdim): one MetroidBiomes biome over ChunkProviderMetroid terrain. */
public class WorldProviderAether extends WorldProvider
{
	protected MetroidBiomes biome()
	{
		return MetroidBiomes.aether;
	}

	@Override
	protected void func_76572_b()
	{
		// WorldChunkManagerHell reports the one biome everywhere; 0.5F is the rainfall it reports.
		field_76578_c = new WorldChunkManagerHell(biome(), 0.5F);
	}

	@Override
	public IChunkProvider func_76555_c()
	{
		return new ChunkProviderMetroid(field_76579_a, biome());
	}

	@Override
	public String func_80007_l()
	{
		return "Aether";
	}
}
