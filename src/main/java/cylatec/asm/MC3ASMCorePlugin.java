/*
 * Names one class transformer for the loader. Through injectData it records the loader's runtime
 * name-mapping flag in Constants.DEOBF, which the transformers read when they choose method names.
 */
package cylatec.asm;

import java.util.Map;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import cylatec.utils.Constants;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's coremod: hands the host its class transformer.
 */
@IFMLLoadingPlugin.MCVersion("1.7.10")
@IFMLLoadingPlugin.TransformerExclusions({"cylatec.asm", "cylatec.utils.Constants"})
public class MC3ASMCorePlugin implements IFMLLoadingPlugin
{
	public static final Logger logger = LogManager.getLogger("MC3 Core");
	
	@Override
	public String[] getASMTransformerClass()
	{
		// The only transformer registered; it dispatches to the per-class patchers.
		return new String[] {MC3ClassTransformer.class.getName()};
	}
	
	@Override
	public String getModContainerClass()
	{
		// Null here means no extra mod container is supplied.
		return null;
	}
	
	@Override
	public String getSetupClass()
	{
		// Null here means no setup class is supplied.
		return null;
	}
	
	@Override
	public void injectData(Map<String, Object> data)
	{
		Object obfuscated = data.get("runtimeDeobfuscationEnabled");
		// DEOBF is true only when the flag is present and false. A missing flag leaves it false,
		// and the transformers then use the func_ names.
		Constants.DEOBF = obfuscated != null && !(Boolean)obfuscated;
	}
	
	@Override
	public String getAccessTransformerClass()
	{
		// Null here means no access transformer is supplied.
		return null;
	}
}
