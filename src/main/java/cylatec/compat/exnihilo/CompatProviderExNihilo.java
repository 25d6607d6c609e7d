/*
 * Provider for the exnihilo mod id that builds an ExNihiloCompat module when loaded.
 */
package cylatec.compat.exnihilo;

import cylatec.compat.CompatModule;
import cylatec.compat.CompatProvider;

public class CompatProviderExNihilo extends CompatProvider
{
    @Override
    public String getModId ()
    {
        return "exnihilo";
    }
    
    @Override
    public CompatModule make ()
    {
        return new ExNihiloCompat ();
    }
}
