// Stand-in for LaunchWrapper 1.12 with FML 1.7.10's start (stubs/): plain but working.
package net.minecraft.launchwrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

/**
 * The example host: java net.minecraft.launchwrapper.Launch [ticks [gameDir]] (defaults 20 and ./run).
 * Builds a LaunchClassLoader over the class path with the coremods (FMLCorePlugin manifest entries and
 * the system property fml.coreMods.load) and their transformers, finds the @Mod classes (in the coremod
 * jars and the class path's directories, else anywhere on it) and, inside that loader, loads the mods and starts a
 * single-player server with one player; then ticks it and stops.
 */
public class Launch
{
	private static final String MOD_DESC = "Lcpw/mods/fml/common/Mod;";
	public static LaunchClassLoader classLoader;
	public static Map<String, Object> blackboard = new HashMap<String, Object>();
	private static final List<String> modClasses = new ArrayList<String>();

	/**
	 * Unlike LaunchWrapper's main, which parses options such as --gameDir and --tweakClass, runs
	 * the tweakers and then calls the game's main class, this takes a tick count and a game dir by
	 * position and runs the server itself.
	 */
	public static void main(String[] args) throws Exception
	{
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
		Object server = start(new File(args.length > 1 ? args[1] : "run"));
		Method tick = server.getClass().getMethod("tick");
		for (int i = 0; i < ticks; i++)
			tick.invoke(server);
		stop(server);
		System.exit(0);
	}

	/** Loads the mods once, then returns a new started net.minecraft.server.integrated.IntegratedServer (of the launch class loader) with "Player" logged in. */
	public static Object start(File gameDir) throws Exception
	{
		gameDir.mkdirs();
		return call("startGame", new Class<?>[] {File.class, List.class}, classLoader(gameDir), gameDir, modClasses);
	}

	/** Fires server stopping, stops the server and fires server stopped. */
	public static void stop(Object server) throws Exception
	{
		call("stopGame", new Class<?>[] {server.getClass()}, classLoader, server);
	}

	private static Object call(String method, Class<?>[] types, LaunchClassLoader loader, Object... args) throws Exception
	{
		Class<?> fmlLoader = Class.forName("cpw.mods.fml.common.Loader", true, loader);
		try
		{
			return fmlLoader.getMethod(method, types).invoke(null, args);
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof Exception)
				throw (Exception)e.getCause();
			throw (Error)e.getCause();
		}
	}

	/** The launch class loader with the coremods applied, set up on first use (game dir ./run). */
	public static LaunchClassLoader classLoader()
	{
		try
		{
			return classLoader(new File("run"));
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	private static synchronized LaunchClassLoader classLoader(File gameDir) throws Exception
	{
		if (classLoader != null)
			return classLoader;
		List<File> entries = classPath();
		List<URL> urls = new ArrayList<URL>();
		for (File f : entries)
			urls.add(f.toURI().toURL());
		LaunchClassLoader loader = classLoader = new LaunchClassLoader(urls.toArray(new URL[urls.size()]));
		Thread.currentThread().setContextClassLoader(loader);
		blackboard.put("fml.deobfuscatedEnvironment", false);

		Map<String, File> coreMods = new java.util.LinkedHashMap<String, File>();
		for (String name : System.getProperty("fml.coreMods.load", "").split(","))
			if (!name.trim().isEmpty())
				coreMods.put(name.trim(), null);
		Set<File> modSources = new LinkedHashSet<File>();
		for (File f : entries)
		{
			Manifest mf = manifest(f);
			String plugin = mf == null ? null : mf.getMainAttributes().getValue("FMLCorePlugin");
			if (plugin != null)
			{
				coreMods.put(plugin.trim(), f);
				modSources.add(f);
			}
			if (f.isDirectory())
				modSources.add(f);
		}
		List<String> pluginNames = new ArrayList<String>(coreMods.keySet());
		for (Map.Entry<String, File> coreMod : coreMods.entrySet())
			loadCoreMod(loader, coreMod.getKey(), coreMod.getValue(), gameDir, pluginNames);
		for (File f : modSources)
			findMods(f);
		for (int i = 0; modClasses.isEmpty() && i < entries.size(); i++)
			findMods(entries.get(i));
		return loader;
	}

	/** As FML: transformer exclusions, transformers, injectData, then the setup class (an IFMLCallHook). */
	private static void loadCoreMod(LaunchClassLoader loader, String name, File location, File gameDir, List<String> pluginNames) throws Exception
	{
		Class<?> cls = Class.forName(name, true, loader);
		for (Annotation a : cls.getAnnotations())
			if (a.annotationType().getName().endsWith("$TransformerExclusions"))
				for (String ex : (String[])a.annotationType().getMethod("value").invoke(a))
					loader.addTransformerExclusion(ex);
		Object plugin = cls.newInstance();
		String[] transformers = (String[])cls.getMethod("getASMTransformerClass").invoke(plugin);
		if (transformers != null)
			for (String t : transformers)
				loader.registerTransformer(t);
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("mcLocation", gameDir);
		data.put("coremodList", pluginNames);
		data.put("runtimeDeobfuscationEnabled", true);
		data.put("coremodLocation", location);
		cls.getMethod("injectData", Map.class).invoke(plugin, data);
		String setupClass = (String)cls.getMethod("getSetupClass").invoke(plugin);
		if (setupClass != null)
		{
			Class<?> setup = Class.forName(setupClass, true, loader);
			Object hook = setup.newInstance();
			Map<String, Object> callData = new HashMap<String, Object>();
			callData.put("runtimeDeobfuscationEnabled", true);
			callData.put("mcLocation", gameDir);
			callData.put("classLoader", loader);
			callData.put("coremodLocation", location);
			setup.getMethod("injectData", Map.class).invoke(hook, callData);
			setup.getMethod("call").invoke(hook);
		}
	}

	/** The class path's entries; a single manifest-only jar (as test runners use) is expanded. */
	private static List<File> classPath() throws IOException
	{
		List<File> entries = new ArrayList<File>();
		for (String p : System.getProperty("java.class.path").split(File.pathSeparator))
			if (!p.isEmpty())
				entries.add(new File(p).getAbsoluteFile());
		if (entries.size() == 1 && entries.get(0).isFile())
		{
			Manifest mf = manifest(entries.get(0));
			String cp = mf == null ? null : mf.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
			if (cp != null)
				for (String u : cp.trim().split("\\s+"))
					entries.add(new File(URI.create(entries.get(0).toURI().toString()).resolve(u)));
		}
		return entries;
	}

	private static Manifest manifest(File f) throws IOException
	{
		if (f.isDirectory())
		{
			File mf = new File(f, "META-INF/MANIFEST.MF");
			if (!mf.isFile())
				return null;
			InputStream in = new java.io.FileInputStream(mf);
			try
			{
				return new Manifest(in);
			}
			finally
			{
				in.close();
			}
		}
		if (!f.isFile())
			return null;
		JarFile jar = new JarFile(f);
		try
		{
			return jar.getManifest();
		}
		finally
		{
			jar.close();
		}
	}

	private static void findMods(File source) throws IOException
	{
		if (source.isDirectory())
			findMods(source, source);
		else if (source.isFile())
		{
			JarFile jar = new JarFile(source);
			try
			{
				Enumeration<JarEntry> en = jar.entries();
				while (en.hasMoreElements())
				{
					JarEntry e = en.nextElement();
					if (e.getName().endsWith(".class"))
						checkMod(jar.getInputStream(e));
				}
			}
			finally
			{
				jar.close();
			}
		}
	}

	private static void findMods(File root, File dir) throws IOException
	{
		File[] files = dir.listFiles();
		if (files == null)
			return;
		Arrays.sort(files);
		for (File f : files)
			if (f.isDirectory())
				findMods(root, f);
			else if (f.getName().endsWith(".class"))
				checkMod(new java.io.FileInputStream(f));
	}

	private static void checkMod(InputStream in) throws IOException
	{
		final byte[] bytes;
		try
		{
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			bytes = out.toByteArray();
		}
		finally
		{
			in.close();
		}
		if (!new String(bytes, "ISO-8859-1").contains(MOD_DESC) || bytes.length < 8 || bytes[7] > Opcodes.V1_8)
			return;
		new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM5)
		{
			private String name;

			@Override
			public void visit(int version, int access, String name, String signature, String superName, String[] interfaces)
			{
				this.name = name.replace('/', '.');
			}

			@Override
			public AnnotationVisitor visitAnnotation(String desc, boolean visible)
			{
				if (MOD_DESC.equals(desc) && !modClasses.contains(name))
					modClasses.add(name);
				return null;
			}
		}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
	}
}
