package cylatec.entity.ai;

import java.util.List;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;

/**
 * Target task of metroids: picks the nearest living entity that the metroid's selector accepts
 * and keeps it while it stays valid and within the follow range. With nearbyOnly a new target is
 * looked for only within 16 blocks; with checkSight it must stay in sight.
 */
public class EntityAIMetroidNearestTarget extends EntityAIBase
{
	private final EntityCreature metroid;
	private final boolean checkSight, nearbyOnly;
	private final IEntitySelector selector;
	private EntityLivingBase target;

	public EntityAIMetroidNearestTarget(EntityCreature metroid, boolean checkSight, boolean nearbyOnly, IEntitySelector selector)
	{
		this.metroid = metroid;
		this.checkSight = checkSight;
		this.nearbyOnly = nearbyOnly;
		this.selector = selector;
		this.func_75248_a(1);
	}

	private double range()
	{
		return metroid.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
	}

	private boolean valid(EntityLivingBase entity, double range)
	{
		return entity != null && entity.func_70089_S() && selector.func_82704_a(entity)
				&& metroid.func_70068_e(entity) <= range * range && (!checkSight || metroid.func_70635_at().func_75522_a(entity));
	}

	@Override
	public boolean func_75250_a()
	{
		double range = nearbyOnly ? Math.min(16.0D, range()) : range();
		List list = metroid.field_70170_p.func_72872_a(EntityLivingBase.class, metroid.field_70121_D.func_72314_b(range, range, range));
		double best = Double.MAX_VALUE;
		target = null;
		for (Object obj : list)
		{
			EntityLivingBase entity = (EntityLivingBase)obj;
			double dis = metroid.func_70068_e(entity);
			if (dis < best && valid(entity, range))
			{
				best = dis;
				target = entity;
			}
		}
		return target != null;
	}

	@Override
	public boolean func_75253_b()
	{
		return valid(metroid.func_70638_az(), range());
	}

	@Override
	public void func_75249_e()
	{
		metroid.func_70624_b(target);
	}

	@Override
	public void func_75251_c()
	{
		metroid.func_70624_b(null);
	}
}
