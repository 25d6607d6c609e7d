package cylatec.api;

import net.minecraft.entity.Entity;
import net.minecraft.util.EntityDamageSourceIndirect;

/**
 * Damage from a Metroid projectile; the death message key is "death.attack." + type.
 */
public class MetroidDamageSourceIndirect extends EntityDamageSourceIndirect implements IMetroidDamageSource
{
	private final int damageType;
	
	public MetroidDamageSourceIndirect(String type, Entity source, Entity indirect, int damageType)
	{
		super(type, source, indirect);
		this.damageType = damageType;
	}
	
	@Override
	public int damageType()
	{
		return damageType;
	}
}
