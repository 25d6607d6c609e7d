package cylatec.compat;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

/**
 * One other mod's integration. CommonProxy hands each loaded module the FML events below; a
 * module overrides the ones it needs.
 */
public class CompatModule
{
	public void onInit(FMLInitializationEvent event)
	{
	}

	public void onPostInit(FMLPostInitializationEvent event)
	{
	}

	public void onServerStarting(FMLServerStartingEvent event)
	{
	}
}
