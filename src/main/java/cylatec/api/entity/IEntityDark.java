package cylatec.api.entity;

/**
 * An entity that may belong to the dark world; dark ones take no dark-world damage.
 */
public interface IEntityDark
{
	public boolean isDark();
}
