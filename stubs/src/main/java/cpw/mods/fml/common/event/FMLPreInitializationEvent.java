// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.event;

import java.io.File;

import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.ModMetadata;

public class FMLPreInitializationEvent extends FMLStateEvent
{
	private final ModContainer mod;
	private final File configDir;

	/**
	 * Drops metadata and sourceFile, which FML's event keeps and returns through getters.
	 */
	public FMLPreInitializationEvent(ModContainer mod, ModMetadata metadata, File configDir, File sourceFile)
	{
		this.mod = mod;
		this.configDir = configDir;
	}

	public File getModConfigurationDirectory()
	{
		return configDir;
	}

	public File getSuggestedConfigurationFile()
	{
		return new File(configDir, mod.getModId() + ".cfg");
	}
}
