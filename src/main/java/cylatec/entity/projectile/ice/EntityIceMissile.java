/*
 * Adds a freeze to EntityMissile's hit handling and swaps in the missile and ice damage bits;
 * everything else comes from EntityMissile.
 */
package cylatec.entity.projectile.ice;

import cylatec.api.MC3CommandPass;
import cylatec.api.util.IntersectData;
import cylatec.entity.projectile.EntityMissile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** A missile that freezes the creature it hits for 5 seconds. Damage type missile | ice. */
public class EntityIceMissile extends EntityMissile
{
	public EntityIceMissile(World world)
	{
		super(world);
	}

	public EntityIceMissile(World world, EntityPlayer player)
	{
		super(world, player);
	}

	@Override
	public boolean impactEntity(Entity entity, IntersectData data)
	{
		// Freezes on the server only, before the missile's own impact runs; 100 ticks is 5
		// seconds.
		if (!field_70170_p.field_72995_K && entity instanceof EntityLivingBase)
			MC3CommandPass.instance.freeze((EntityLivingBase)entity, 100);
		return super.impactEntity(entity, data);
	}

	@Override
	public int damageType()
	{
		// 4 | 64 = 68.
		return 1 << 2 | 1 << 6;
	}
}
