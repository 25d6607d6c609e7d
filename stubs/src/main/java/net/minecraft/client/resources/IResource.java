// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource
{
	/** getInputStream */
	InputStream func_110527_b();
}
