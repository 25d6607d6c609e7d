package cylatec.api.data;

import java.lang.ref.WeakReference;

import cylatec.api.util.APIUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A lock on one of the lock points of a block or of a living entity. The point is looked up anew
 * each time, so the lock follows a moving target and ends when the target is gone.
 */
public class LockOn
{
	/** Index into the target's lock points. */
	public final byte id;
	public final boolean isBlock;
	public int bX, bY, bZ;
	public final WeakReference<EntityLivingBase> entity;
	
	public LockOn(int x, int y, int z, byte id)
	{
		this.id = id;
		this.isBlock = true;
		this.bX = x;
		this.bY = y;
		this.bZ = z;
		this.entity = new WeakReference<EntityLivingBase>(null);
	}
	
	public LockOn(EntityLivingBase entity, byte id)
	{
		this.id = id;
		this.isBlock = false;
		this.entity = new WeakReference<EntityLivingBase>(entity);
	}
	
	/** The locked point as it is now, or null when the target or the point is gone. */
	public LockData getLockOnPosition(World world)
	{
		LockData[] points;
		if(isBlock)
		{
			points = APIUtils.getLockOnPoints(world, bX, bY, bZ, null, null, false);
		}
		else
		{
			EntityLivingBase target = entity.get();
			if(target == null || target.field_70128_L || target.field_70170_p != world)
				return null;
			points = APIUtils.getLockOnPoints(target, null, null, false);
		}
		return points != null && id >= 0 && id < points.length ? points[id] : null;
	}
	
	/** Writes nothing for a null lock. */
	public static void writeToNBT(LockOn lock, NBTTagCompound tag)
	{
		if(lock == null)
			return;
		tag.func_74774_a("id", lock.id);
		tag.func_74757_a("isBlock", lock.isBlock);
		if(lock.isBlock)
		{
			tag.func_74768_a("x", lock.bX);
			tag.func_74768_a("y", lock.bY);
			tag.func_74768_a("z", lock.bZ);
		}
		else if(lock.entity.get() != null)
		{
			tag.func_74768_a("entity", lock.entity.get().func_145782_y());
		}
	}
	
	/** The lock that writeToNBT wrote, or null when there was none or its entity is not in the world. */
	public static LockOn readFromNBT(NBTTagCompound tag, World world)
	{
		byte id = tag.func_74771_c("id");
		if(tag.func_74767_n("isBlock"))
			return new LockOn(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"), id);
		if(!tag.func_74764_b("entity"))
			return null;
		Entity target = world.func_73045_a(tag.func_74762_e("entity"));
		return target instanceof EntityLivingBase ? new LockOn((EntityLivingBase)target, id) : null;
	}
}
