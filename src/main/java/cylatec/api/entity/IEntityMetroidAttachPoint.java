package cylatec.api.entity;

/**
 * An entity with its own Metroid attach point.
 */
public interface IEntityMetroidAttachPoint
{
	/** The x, y, z offsets from the entity's position, then pitch and yaw: five values. */
	public float[] getAttachPoint();
}
