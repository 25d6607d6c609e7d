/*
 * Adds homing to the plain bolt through a LockOn target, with entity damage left unscaled.
 * Constructors taking an EntityPlayer copy that player's lock from MC3CommandPass.instance; the
 * others start with no lock. seek(double) bends the velocity toward the locked point each time it
 * is called. autoSeek keeps a valid lock or chooses the visible NORMAL lock point best aligned
 * with the flight direction. The lock is saved as a nested "lock" tag.
 */
package cylatec.api.entity.projectile;

import java.util.List;

import cylatec.api.MC3CommandPass;
import cylatec.api.data.LockData;
import cylatec.api.data.LockOn;
import cylatec.api.data.LockType;
import cylatec.api.util.APIUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Basic entity to simulate a Seeker Bolt.
 *
 */
public abstract class EntitySeeker extends EntityMetroidBolt {

    /**
     * Null means no target, so seek(double) returns at once.
     */
    public LockOn lock;
    
    public EntitySeeker(World world)
    {
    	super(world);
    }

    public EntitySeeker(World world, EntityLivingBase entity)
    {
        super(world, entity);
    }
    
    /**
     * Chosen over the EntityLivingBase overload whenever the argument's static type is
     * EntityPlayer.
     */
    public EntitySeeker(World world, EntityPlayer entityPlayer) {
        super(world, entityPlayer);
        lock = MC3CommandPass.instance.getLockOn(entityPlayer);
    }

	/**
	 * Adds the lock as a nested compound after the superclass data. func_70020_e reads it only if
	 * it is present as a compound.
	 */
	public void func_70109_d(NBTTagCompound nbt) {
    	super.func_70109_d(nbt);
    	NBTTagCompound lockNBT = new NBTTagCompound();
        LockOn.writeToNBT(lock, lockNBT);
        nbt.func_74782_a("lock", lockNBT);
    }

	@Override
	public void func_70020_e(NBTTagCompound nbt) {
    	super.func_70020_e(nbt);

        lock = nbt.func_150297_b("lock", 10) ? LockOn.readFromNBT(nbt.func_74775_l("lock"), this.field_70170_p) : null;
    }

    public void seek(double seek)
    {
    	if (lock == null) return;
        LockData target = lock.getLockOnPosition(field_70170_p);

        // A lost target or one no longer of type NORMAL clears the lock, and later calls do
        // nothing until autoSeek sets a new one.
        if (target != null && target.type == LockType.NORMAL) seek(target.x, target.y, target.z, seek);
        else lock = null;
    }

    /**
     * Mixes the unit heading with the unit direction to the target by weight seek, scaled by the
     * current speed. For example, speed 1, heading (0,0,1), target along x and seek 0.5 give (0.5,
     * 0, 0.5), which has length about 0.71. func_70071_h_ restores beamSpeed each tick.
     */
    public void seek(double x, double y, double z, double seek)
    {
        Vec3 curVec = Vec3.func_72443_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72432_b();
        Vec3 newVec = Vec3.func_72443_a(x - this.field_70165_t, y - this.field_70163_u, z - this.field_70161_v).func_72432_b();

        double speed = Math.sqrt(this.field_70159_w*this.field_70159_w + this.field_70181_x*this.field_70181_x + this.field_70179_y*this.field_70179_y);
        double stay = 1 - seek;

        this.field_70159_w = speed*((stay*curVec.field_72450_a) + (seek*newVec.field_72450_a));
        this.field_70181_x = speed*((stay*curVec.field_72448_b) + (seek*newVec.field_72448_b));
        this.field_70179_y = speed*((stay*curVec.field_72449_c) + (seek*newVec.field_72449_c));
    }

    public void autoSeek(double range, double minCos)
    {
    	boolean retarget = true;

        if (lock != null)
        {
            LockData data = lock.getLockOnPosition(field_70170_p);
            // A lock that still resolves to a NORMAL point suppresses the search.
            retarget = data == null || data.type != LockType.NORMAL;
        }

        if (retarget)
        {
        	double curcos = -1; double cos;
            EntityLivingBase bestTarget = null;
            LockData[] points;
            double dx, dy, dz;
            int id = -1;

            List<EntityLivingBase> list = field_70170_p.func_72872_a(EntityLivingBase.class, field_70121_D.func_72314_b(range, range, range));
            // The thrower is excluded. When field_72995_K is set, the player from
            // Minecraft.func_71410_x() is excluded too.
            list.remove(this.getThrower());
            if (this.field_70170_p.field_72995_K)
            {
            	list.remove(Minecraft.func_71410_x().field_71439_g);
            }

            for (EntityLivingBase candidate : list) {
                if (candidate != null && !candidate.field_70128_L && !candidate.field_70729_aU) {
                    if ((points = APIUtils.getLockOnPoints(candidate, null, null, false)) != null)
                    {
                    	for (byte j = 0; j < points.length; j++)
                    	{
                    		LockData pos = points[j];
                            if (pos != null && pos.type == LockType.NORMAL)
                            {
                            	dx = pos.x - field_70165_t;
                            	dy = pos.y - field_70163_u;
                            	dz = pos.z - field_70161_v;
                                // Scoring works as follows. A point at the bolt's exact position
                                // scores 1.1, so it wins outright. With no velocity, the score is
                                // minus the distance, so a point 0.5 away scores -0.5 and one 2
                                // away cannot beat the starting -1. Otherwise the score is the
                                // cosine of the angle to the velocity, and points under minCos are
                                // dropped.
                                if (dx == 0D && dy == 0D && dz == 0D)
                                {
                                	cos = 1.1D;
                                }
                                else if (this.field_70159_w == 0D && this.field_70181_x == 0D && this.field_70179_y == 0D)
                                {
                                	cos = -1D * Math.sqrt(dx*dx + dy*dy + dz*dz);
                                }
                                else
                                {
                                	cos = (dx*this.field_70159_w + dy*this.field_70181_x + dz*this.field_70179_y) / (Math.sqrt(dx*dx + dy*dy + dz*dz) * Math.sqrt(this.field_70159_w*this.field_70159_w + this.field_70181_x*this.field_70181_x + this.field_70179_y*this.field_70179_y));

                                    if (cos < minCos) continue;
                                }
                                if (cos > curcos)
                                {
                                	// The line-of-sight check runs only for points that would
                                	// improve the best score, which saves calls for points that
                                	// could not win.
                                	if (candidate.func_70685_l(this))
                                    {
                                		bestTarget = candidate;
                                		id = j;
                                		curcos = cos;
                                    }
                                }
                            }
                    	}
                    }
                }
            }
            // The stored index selects which of the entity's lock-on points is followed.
            lock = (bestTarget != null) ? new LockOn(bestTarget, (byte)id) : null;
        }
    }

}
