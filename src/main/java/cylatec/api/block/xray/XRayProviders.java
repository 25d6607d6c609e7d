package cylatec.api.block.xray;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * The X-ray providers, asked from the last added to the first, and the names they are sent under
 * at login. XRayClient holds the server's providers as received by a client.
 */
public class XRayProviders
{
	public static final LinkedList<IXRayProvider> XRAY = new LinkedList<IXRayProvider>();
	public static LinkedList<IXRayProvider> XRayClient = new LinkedList<IXRayProvider>();
	public static final Map<String, Class<? extends IXRayProvider>> NAMETOXRAY = new HashMap<String, Class<? extends IXRayProvider>>();
	public static final Map<Class<? extends IXRayProvider>, String> XRAYTONAME = new HashMap<Class<? extends IXRayProvider>, String>();
	
	static
	{
		register("default", XRayProviderDefault.class);
		register("config", XRayProviderConfig.class);
	}
	
	/** Names a provider class for the login packet; the name "end" is reserved. */
	public static void register(String name, Class<? extends IXRayProvider> provider)
	{
		NAMETOXRAY.put(name, provider);
		XRAYTONAME.put(provider, name);
	}
	
	/** Sets up the default provider, then the config lines ("block[,meta],color"), which win. */
	public static void init(String[] config)
	{
		XRAY.clear();
		XRAY.add(new XRayProviderDefault());
		if (config != null && config.length > 0) XRAY.add(new XRayProviderConfig(config));
	}
}
