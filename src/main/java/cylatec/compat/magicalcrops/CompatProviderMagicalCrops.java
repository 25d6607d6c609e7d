/*
 * Ties the magicalcrops mod id to a factory that builds a new MagicalCropsCompat on each call.
 */
package cylatec.compat.magicalcrops;

import cylatec.compat.CompatModule;
import cylatec.compat.CompatProvider;

/**
 * Supplies the Magical Crops module.
 */
public class CompatProviderMagicalCrops extends CompatProvider
{
	@Override
	public String getModId()
	{
		return "magicalcrops";
	}

	@Override
	public CompatModule make()
	{
		return new MagicalCropsCompat();
	}
}
