// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.ModMetadata;

public class FMLPreInitializationEvent extends FMLStateEvent
{
	private final ModContainer mod;
	private final ModMetadata metadata;
	private final File configDir;
	private final File sourceFile;

	public FMLPreInitializationEvent(ModContainer mod, ModMetadata metadata, File configDir, File sourceFile)
	{
		this.mod = mod;
		this.metadata = metadata;
		this.configDir = configDir;
		this.sourceFile = sourceFile;
	}

	public File getModConfigurationDirectory()
	{
		return configDir;
	}

	public File getSuggestedConfigurationFile()
	{
		return new File(configDir, mod.getModId() + ".cfg");
	}

	public File getSourceFile()
	{
		return sourceFile;
	}

	public ModMetadata getModMetadata()
	{
		return metadata;
	}

	public Logger getModLog()
	{
		return LogManager.getLogger(mod.getModId());
	}
}
