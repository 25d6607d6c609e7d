package cylatec.api;

/**
 * A damage source that carries the bit flags of the Metroid weapon that caused it.
 */
public interface IMetroidDamageSource
{
	public int damageType();
}
