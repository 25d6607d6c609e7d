/*
 * Abstract factory pairing a mod id with a compat module; load marks the provider loaded, then
 * builds.
 */
package cylatec.compat;

public abstract class CompatProvider
{
    public boolean isLoaded;
    
    public abstract String getModId ();
    
    public CompatModule load ()
    {
        this.isLoaded = true;
        
        return make ();
    }
    
    public abstract CompatModule make ();
}
