// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** One @Mod class: builds it, injects its @Mod.Instance/@Mod.Metadata/@SidedProxy fields, calls its @Mod.EventHandler methods. */
public class FMLModContainer implements ModContainer
{
	private final Class<?> modClass;
	private final Mod annotation;
	/**
	 * Always empty here, since this stub's ModMetadata has no fields; FML fills it from the mod's
	 * mcmod.info.
	 */
	private final ModMetadata metadata = new ModMetadata();
	private Object mod;

	public FMLModContainer(Class<?> modClass)
	{
		this.modClass = modClass;
		this.annotation = modClass.getAnnotation(Mod.class);
	}

	public String getModId()
	{
		return annotation.modid();
	}

	public Object getMod()
	{
		return mod;
	}

	public ModMetadata getMetadata()
	{
		return metadata;
	}

	/** The jar or directory the mod class came from. */
	public File getSource()
	{
		try
		{
			return new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		}
		catch (Exception e)
		{
			return null;
		}
	}

	void construct() throws Exception
	{
		mod = modClass.newInstance();
		for (Field f : modClass.getDeclaredFields())
		{
			Object value = null;
			if (f.isAnnotationPresent(SidedProxy.class))
			{
				SidedProxy proxy = f.getAnnotation(SidedProxy.class);
				String name = FMLCommonHandler.instance().getSide().isClient() ? proxy.clientSide() : proxy.serverSide();
				value = Class.forName(name, true, modClass.getClassLoader()).newInstance();
			}
			else if (f.isAnnotationPresent(Mod.Instance.class))
			{
				String id = f.getAnnotation(Mod.Instance.class).value();
				value = id.isEmpty() || id.equals(getModId()) ? mod : Loader.instance().getModObject(id);
			}
			else if (f.isAnnotationPresent(Mod.Metadata.class))
				value = metadata;
			else
				continue;
			f.setAccessible(true);
			f.set(Modifier.isStatic(f.getModifiers()) ? null : mod, value);
		}
	}

	void dispatch(Object event)
	{
		for (Method m : modClass.getDeclaredMethods())
		{
			if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterTypes().length != 1 || !m.getParameterTypes()[0].isInstance(event))
				continue;
			try
			{
				m.setAccessible(true);
				m.invoke(mod, event);
			}
			catch (InvocationTargetException e)
			{
				throw new LoaderException(e.getCause());
			}
			catch (IllegalAccessException e)
			{
				throw new LoaderException(e);
			}
		}
	}
}
