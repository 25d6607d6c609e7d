package cylatec.compat.waila;

import cylatec.compat.CompatModule;
import cylatec.compat.CompatProvider;

/**
 * CompatProvider to handle loading the WAILA compatibility module for MC3.
 */
public class CompatProviderWaila extends CompatProvider
{
    @Override
    public String getModId()
    {
        // Case-sensitive mod id; it also matches the IMC target in WailaCompat.
        return "Waila";
    }

    @Override
    public CompatModule make()
    {
        return new WailaCompat();
    }
}
