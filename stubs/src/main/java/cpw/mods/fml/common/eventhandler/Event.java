// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.eventhandler;

public class Event
{
	public enum Result
	{
		DENY, DEFAULT, ALLOW
	}

	private boolean isCanceled;
	private Result result = Result.DEFAULT;

	/** True when this class or a super class carries @Cancelable, as FML's transformer makes it. */
	public boolean isCancelable()
	{
		return marked(Cancelable.class);
	}

	public boolean isCanceled()
	{
		return isCanceled;
	}

	public void setCanceled(boolean cancel)
	{
		if (!isCancelable())
			throw new IllegalArgumentException("Attempted to cancel a uncancelable event");
		isCanceled = cancel;
	}

	public Result getResult()
	{
		return result;
	}

	public void setResult(Result value)
	{
		result = value;
	}

	private boolean marked(Class<? extends java.lang.annotation.Annotation> a)
	{
		for (Class<?> c = getClass(); c != null; c = c.getSuperclass())
			if (c.isAnnotationPresent(a))
				return true;
		return false;
	}
}
