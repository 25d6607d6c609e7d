/*
 * Provider for the GalacticraftMars mod id; loading it builds GalacticraftPlanetsCompat, which
 * rebinds the Mars and asteroid entries.
 */
package cylatec.compat.galacticraft;

import cylatec.compat.CompatModule;
import cylatec.compat.CompatProvider;

public class CompatProviderGalacticraftPlanets extends CompatProvider
{
    @Override
    public String getModId ()
    {
        return "GalacticraftMars";
    }
    
    @Override
    public CompatModule make ()
    {
        return new GalacticraftPlanetsCompat ();
    }
}
