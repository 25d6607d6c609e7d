package cylatec.api.entity;

/**
 * An entity that chooses whether it takes heat damage in hot dimensions.
 */
public interface IEntityNether
{
	public boolean takeDamageInNether();
}
