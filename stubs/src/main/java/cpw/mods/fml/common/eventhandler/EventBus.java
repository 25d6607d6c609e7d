// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dispatches an event to every @SubscribeEvent method whose parameter type is the event's class or a
 * super type, highest priority first (registration order within a priority). A cancelled event skips
 * listeners that do not receiveCanceled.
 */
public class EventBus
{
	private static class Listener
	{
		final Object target;
		final Method method;
		final SubscribeEvent sub;

		Listener(Object target, Method method, SubscribeEvent sub)
		{
			this.target = target;
			this.method = method;
			this.sub = sub;
		}
	}

	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<Class<?>, List<Listener>> byEvent = new HashMap<Class<?>, List<Listener>>();

	/** As FML: every public method whose declaration in the class or a super type has @SubscribeEvent. */
	public synchronized void register(Object target)
	{
		for (Method method : target.getClass().getMethods())
		{
			SubscribeEvent sub = findSubscription(target.getClass(), method);
			if (sub == null)
				continue;
			Class<?>[] params = method.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires " + params.length + " arguments.  Event handler methods must require a single argument.");
			method.setAccessible(true);
			listeners.add(new Listener(target, method, sub));
		}
		byEvent.clear();
	}

	private static SubscribeEvent findSubscription(Class<?> cls, Method method)
	{
		for (Class<?> c = cls; c != null; c = c.getSuperclass())
		{
			try
			{
				SubscribeEvent sub = c.getDeclaredMethod(method.getName(), method.getParameterTypes()).getAnnotation(SubscribeEvent.class);
				if (sub != null)
					return sub;
			}
			catch (NoSuchMethodException e)
			{
			}
		}
		return null;
	}

	/** Returns true when the event was cancelled. */
	public boolean post(Event event)
	{
		List<Listener> list;
		synchronized (this)
		{
			list = byEvent.get(event.getClass());
			if (list == null)
			{
				list = new ArrayList<Listener>();
				for (Listener l : listeners)
					if (l.method.getParameterTypes()[0].isAssignableFrom(event.getClass()))
						list.add(l);
				Collections.sort(list, new Comparator<Listener>()
				{
					public int compare(Listener a, Listener b)
					{
						return a.sub.priority().compareTo(b.sub.priority());
					}
				});
				byEvent.put(event.getClass(), list);
			}
		}
		boolean cancelable = event.isCancelable();
		for (Listener l : list)
		{
			if (cancelable && event.isCanceled() && !l.sub.receiveCanceled())
				continue;
			try
			{
				l.method.invoke(l.target, event);
			}
			catch (InvocationTargetException e)
			{
				Throwable t = e.getCause();
				if (t instanceof RuntimeException)
					throw (RuntimeException)t;
				if (t instanceof Error)
					throw (Error)t;
				throw new RuntimeException(t);
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		return cancelable && event.isCanceled();
	}
}
