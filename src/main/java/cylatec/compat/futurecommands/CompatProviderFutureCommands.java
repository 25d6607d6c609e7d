/*
 * Provider for the futurecommands mod id; loading it builds a FutureCommandsCompat module that
 * registers this package's commands.
 */
package cylatec.compat.futurecommands;

import cylatec.compat.CompatModule;
import cylatec.compat.CompatProvider;

public class CompatProviderFutureCommands extends CompatProvider
{
    @Override
    public String getModId ()
    {
        return "futurecommands";
    }

    @Override
    public CompatModule make ()
    {
        return new FutureCommandsCompat ();
    }
}
