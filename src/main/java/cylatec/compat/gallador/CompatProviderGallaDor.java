package cylatec.compat.gallador;

import cylatec.compat.CompatModule;
import cylatec.compat.CompatProvider;

/**
 * Supplies the Extended Shaders module under the mod id gallador.
 */
public class CompatProviderGallaDor extends CompatProvider
{
    @Override
    public String getModId ()
    {
        return "gallador";
    }
    
    @Override
    public CompatModule make ()
    {
        return new GallaDorCompat ();
    }
}
