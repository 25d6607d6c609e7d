package cylatec.api.block.thermal;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * The thermal providers, asked from the last added to the first, and the names they are sent
 * under at login. ThermalClient holds the server's providers as received by a client.
 */
public class ThermalProviders
{
	public static final LinkedList<IThermalProvider> THERMAL = new LinkedList<IThermalProvider>();
	public static LinkedList<IThermalProvider> ThermalClient = new LinkedList<IThermalProvider>();
	public static final Map<String, Class<? extends IThermalProvider>> NAMETOTHERMAL = new HashMap<String, Class<? extends IThermalProvider>>();
	public static final Map<Class<? extends IThermalProvider>, String> THERMALTONAME = new HashMap<Class<? extends IThermalProvider>, String>();
	
	static
	{
		register("default", ThermalProviderDefault.class);
		register("config", ThermalProviderConfig.class);
	}
	
	/** Names a provider class for the login packet; the name "end" is reserved. */
	public static void register(String name, Class<? extends IThermalProvider> provider)
	{
		NAMETOTHERMAL.put(name, provider);
		THERMALTONAME.put(provider, name);
	}
	
	/** Sets up the default provider, then the config lines ("block[,meta],temp"), which win. */
	public static void init(String[] config)
	{
		THERMAL.clear();
		THERMAL.add(new ThermalProviderDefault());
		if (config != null && config.length > 0) THERMAL.add(new ThermalProviderConfig(config));
	}
}
