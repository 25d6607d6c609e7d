/*
 * Ties the TConstruct mod id to a factory that builds a new TConstructCompat on each call.
 */
package cylatec.compat.tconstruct;

import cylatec.compat.CompatModule;
import cylatec.compat.CompatProvider;

/**
 * Supplies the Tinkers' Construct module.
 */
public class CompatProviderTConstruct extends CompatProvider
{
	@Override
	public String getModId()
	{
		return "TConstruct";
	}

	@Override
	public CompatModule make()
	{
		return new TConstructCompat();
	}
}
