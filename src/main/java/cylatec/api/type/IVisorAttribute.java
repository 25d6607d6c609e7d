package cylatec.api.type;

/**
 * A key for a value a visor type can carry; visor types without the value get the default.
 * Attributes compare by identity.
 */
public interface IVisorAttribute<T>
{
	public static final IVisorAttribute<Boolean> THERMAL = () -> Boolean.FALSE;
	public static final IVisorAttribute<Boolean> XRAY = () -> Boolean.FALSE;
	public static final IVisorAttribute<Boolean> ECHO = () -> Boolean.FALSE;
	public static final IVisorAttribute<Boolean> DARK = () -> Boolean.FALSE;
	/** The visor shows the Static post processor. */
	public static final IVisorAttribute<Boolean> STATIC = () -> Boolean.FALSE;
	
	public T getDefault();
}
