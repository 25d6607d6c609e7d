package cylatec;

/**
 * The hypermode phase of a player. Ordinals are saved and synced, so the order stays.
 */
public enum HyperType
{
	NONE(false),
	/** Hypermode entered on purpose with the PED suit. */
	PED(true),
	/** Hypermode forced by phazon corruption. */
	CORRUPT(true),
	PHAZON(false);
	
	/** True for the phases in which the PED suit's hypermode is active. */
	public final boolean isPED;
	
	private HyperType(boolean isPED)
	{
		this.isPED = isPED;
	}
}
