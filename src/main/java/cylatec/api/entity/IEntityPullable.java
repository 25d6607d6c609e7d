package cylatec.api.entity;

/**
 * An entity the grapple beam may pull even though it is not pullable by default.
 */
public interface IEntityPullable
{
	public boolean canBePulled();
}
