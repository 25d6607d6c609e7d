/*
 * Provider for the GalacticraftCore mod id; loading it builds the GalacticraftCoreCompat module
 * that rebinds the moon entry.
 */
package cylatec.compat.galacticraft;

import cylatec.compat.CompatModule;
import cylatec.compat.CompatProvider;

public class CompatProviderGalacticraftCore extends CompatProvider
{
    @Override
    public String getModId ()
    {
        return "GalacticraftCore";
    }
    
    @Override
    public CompatModule make ()
    {
        return new GalacticraftCoreCompat ();
    }
}
