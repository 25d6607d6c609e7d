package cylatec.api.entity.projectile;

/**
 * A projectile that the echo visor shows only while it echoes.
 */
public interface ISpecialEcho
{
	public boolean doesEcho();
}
