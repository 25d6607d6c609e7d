// Stand-in for the WAILA API (stubs/): the members the mod calls.
package mcp.mobius.waila.api;

public interface IWailaRegistrar
{
	void addConfig(String modName, String key, boolean defaultValue);

	void registerStackProvider(IWailaDataProvider provider, Class<?> target);

	void registerBodyProvider(IWailaDataProvider provider, Class<?> target);

	void registerNBTProvider(IWailaDataProvider provider, Class<?> target);

	void registerBodyProvider(IWailaEntityProvider provider, Class<?> target);
}
