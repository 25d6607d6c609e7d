package cylatec.api;

import net.minecraftforge.common.BiomeDictionary;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class API
{
	public static final Logger LOGGER = LogManager.getLogger("MC3 API");
	
	/** Biomes of the dark dimension: dense fog unless the visor sees through it. */
	public static final BiomeDictionary.Type DARK = BiomeDictionary.Type.getType("DARK");
}
