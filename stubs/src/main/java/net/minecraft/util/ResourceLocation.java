// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

public class ResourceLocation
{
	private final String resourceDomain;
	private final String resourcePath;

	public ResourceLocation(String domain, String path)
	{
		// A null path is kept here as given, unlike Minecraft, which rejects it through
		// Validate.notNull.
		resourceDomain = domain == null || domain.isEmpty() ? "minecraft" : domain.toLowerCase();
		resourcePath = path;
	}

	public ResourceLocation(String location)
	{
		int i = location.indexOf(':');
		resourceDomain = i > 0 ? location.substring(0, i).toLowerCase() : "minecraft";
		resourcePath = i >= 0 ? location.substring(i + 1) : location;
	}

	public String func_110623_a() { return resourcePath; }
	public String func_110624_b() { return resourceDomain; }
	public String toString() { return resourceDomain + ":" + resourcePath; }

	public boolean equals(Object o)
	{
		return o instanceof ResourceLocation && toString().equals(o.toString());
	}

	public int hashCode() { return toString().hashCode(); }
}
