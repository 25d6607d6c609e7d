// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

/** Reads resources from the class path at assets/<domain>/<path>. */
public class SimpleReloadableResourceManager implements IReloadableResourceManager
{
	private final List<IResourceManagerReloadListener> listeners = new ArrayList<IResourceManagerReloadListener>();

	private static ClassLoader loader()
	{
		ClassLoader l = Thread.currentThread().getContextClassLoader();
		return l != null ? l : SimpleReloadableResourceManager.class.getClassLoader();
	}

	private static String path(ResourceLocation location)
	{
		return "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
	}

	public IResource func_110536_a(ResourceLocation location) throws IOException
	{
		final URL url = loader().getResource(path(location));
		if (url == null)
			throw new FileNotFoundException(location.toString());
		return new IResource()
		{
			public InputStream func_110527_b()
			{
				try
				{
					// Opens a new stream per call, wrapping IOException in RuntimeException; the
					// game's resource opens its stream when getResource is called.
					return url.openStream();
				}
				catch (IOException e)
				{
					throw new RuntimeException(e);
				}
			}
		};
	}

	public void func_110542_a(IResourceManagerReloadListener listener)
	{
		listeners.add(listener);
		listener.func_110549_a(this);
	}
}
