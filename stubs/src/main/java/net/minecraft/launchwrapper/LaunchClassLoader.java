// Stand-in for LaunchWrapper 1.12 (stubs/): the part FML 1.7.10 uses, plain but working.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Defines every class found on its sources itself, after running the registered transformers over
 * its bytes; the excluded packages (and anything not on the sources, the JDK) come from the parent.
 */
public class LaunchClassLoader extends URLClassLoader
{
	static
	{
		ClassLoader.registerAsParallelCapable();
	}

	private final ClassLoader parent = getClass().getClassLoader();
	private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();
	private final Set<String> classLoaderExceptions = new HashSet<String>();
	private final Set<String> transformerExceptions = new HashSet<String>();

	public LaunchClassLoader(URL[] sources)
	{
		super(sources, LaunchClassLoader.class.getClassLoader());
		// Here javax., io.netty. and org.objectweb.asm. also come from the parent, whereas
		// LaunchWrapper's own constructor excludes only java., sun., org.lwjgl.,
		// org.apache.logging. and net.minecraft.launchwrapper. and loads the rest itself.
		for (String p : new String[] {"java.", "javax.", "sun.", "net.minecraft.launchwrapper.", "org.objectweb.asm.", "io.netty.", "org.apache.logging.", "org.lwjgl."})
			addClassLoaderExclusion(p);
		addTransformerExclusion("javax.");
		addTransformerExclusion("org.objectweb.asm.");
	}

	public void registerTransformer(String transformerClassName)
	{
		try
		{
			transformers.add((IClassTransformer)loadClass(transformerClassName).newInstance());
		}
		catch (Exception e)
		{
			// Throws here, whereas LaunchWrapper logs this message as an error and goes on without
			// the transformer.
			throw new RuntimeException("A critical problem occurred registering the ASM transformer class " + transformerClassName, e);
		}
	}

	public void addClassLoaderExclusion(String toExclude)
	{
		classLoaderExceptions.add(toExclude);
	}

	public void addTransformerExclusion(String toExclude)
	{
		transformerExceptions.add(toExclude);
	}

	private static boolean startsWithAny(String name, Set<String> prefixes)
	{
		for (String p : prefixes)
			if (name.startsWith(p))
				return true;
		return false;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
	{
		synchronized (getClassLoadingLock(name))
		{
			Class<?> c = findLoadedClass(name);
			if (c == null)
				c = startsWithAny(name, classLoaderExceptions) ? parent.loadClass(name) : findClass(name);
			if (resolve)
				resolveClass(c);
			return c;
		}
	}

	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException
	{
		String path = name.replace('.', '/') + ".class";
		URL url = findResource(path);
		if (url == null)
			return parent.loadClass(name);
		try
		{
			URLConnection connection = url.openConnection();
			byte[] bytes = readFully(connection.getInputStream());
			if (!startsWithAny(name, transformerExceptions))
				bytes = runTransformers(name, name, bytes);
			URL source = connection instanceof JarURLConnection ? ((JarURLConnection)connection).getJarFileURL() : new URL(url.toString().substring(0, url.toString().length() - path.length()));
			return defineClass(name, bytes, 0, bytes.length, new CodeSource(source, (CodeSigner[])null));
		}
		catch (IOException e)
		{
			throw new ClassNotFoundException(name, e);
		}
	}

	private byte[] runTransformers(String name, String transformedName, byte[] basicClass)
	{
		for (IClassTransformer transformer : transformers)
			basicClass = transformer.transform(name, transformedName, basicClass);
		return basicClass;
	}

	private static byte[] readFully(InputStream in) throws IOException
	{
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			return out.toByteArray();
		}
		finally
		{
			in.close();
		}
	}
}
