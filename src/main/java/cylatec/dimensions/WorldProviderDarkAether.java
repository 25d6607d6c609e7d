package cylatec.dimensions;

import cylatec.planets.MetroidBiomes;

/**
 * Dark Aether (Settings.darkaetherdim), the same land as Aether in dark blocks. It is no surface
 * world, so WorldGenMetroid gives it phazon and safe zones instead of ores, and nobody respawns
 * there.
 */
public class WorldProviderDarkAether extends WorldProviderAether
{
	@Override
	protected MetroidBiomes biome()
	{
		return MetroidBiomes.darkAether;
	}

	@Override
	public String func_80007_l()
	{
		return "Dark Aether";
	}

	@Override
	public boolean func_76569_d()
	{
		return false;
	}

	@Override
	public boolean func_76567_e()
	{
		return false;
	}
}
