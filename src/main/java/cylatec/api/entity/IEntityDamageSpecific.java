package cylatec.api.entity;

/**
 * An entity that changes the damage it takes by the weapon's damage type bits.
 */
public interface IEntityDamageSpecific
{
	public float getResultingDamage(int damageType, float damage);
}
