package cylatec.compat.prcompat;

import cylatec.compat.CompatModule;
import cylatec.compat.CompatProvider;

/**
 * Supplies the module for Project Red's compatibility mod, which shares liquid redstone.
 */
public class CompatProviderPRCompat extends CompatProvider
{
	@Override
	public String getModId()
	{
		return "ProjRed|Compatibility";
	}

	@Override
	public CompatModule make()
	{
		return new PRCompatCompat();
	}
}
