/*
 * Registers the mc3convert and freeze commands on each server as it starts, through the
 * server-starting event.
 */
package cylatec.compat.futurecommands;

import cpw.mods.fml.common.event.FMLServerStartingEvent;

import cylatec.compat.CompatModule;

public class FutureCommandsCompat extends CompatModule
{
    @Override
    public void onServerStarting (FMLServerStartingEvent event)
    {
        event.registerServerCommand (new CommandConvert ());
        event.registerServerCommand (new CommandFreeze ());
    }
}
