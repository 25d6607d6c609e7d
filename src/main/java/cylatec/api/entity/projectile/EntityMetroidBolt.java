/*
 * Base for straight-flying bolts that subclasses configure through damageType, beamDamage,
 * hitSound, lifetime and beamSpeed. Each tick rescales the velocity to beamSpeed, ray-traces along
 * it and passes the sorted intersections to onImpact. The first intersection that returns true
 * places the bolt at the hit point, plays the sound and calls onFinalImpact. If none stops it, the
 * position advances by the velocity and the yaw and pitch follow the direction of travel. The
 * thrower is kept both as a reference and as a UUID, so it can be found again after loading.
 */
package cylatec.api.entity.projectile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.LinkedList;
import java.util.UUID;

import cylatec.Main;
import cylatec.api.IMetroidDamageSource;
import cylatec.api.MetroidDamageSourceIndirect;
import cylatec.api.block.IBlockDamageable;
import cylatec.api.block.ILightAura;
import cylatec.api.entity.IEntityDamageSpecific;
import cylatec.api.util.APIUtils;
import cylatec.api.util.IntersectData;

import micdoodle8.mods.galacticraft.api.entity.IAntiGrav;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Basic entity to simulate a Metroid Bolt.
 *
 */
public abstract class EntityMetroidBolt extends Entity implements IAntiGrav
{
	/**
	 * May be null after loading, when only throwerID is known.
	 */
	private EntityLivingBase thrower;

	private UUID throwerID;
	
    public EntityMetroidBolt(World world)
    {
        super(world);
        this.field_70158_ak = true;
        this.func_70105_a(0F, 0F);
    }

    /**
     * Spawns the bolt at the thrower's y plus func_70047_e, less 0.1, offset 0.16 horizontally
     * according to yaw. The bolt takes the thrower's yaw and pitch.
     */
    public EntityMetroidBolt(World world, EntityLivingBase entity)
    {
        super(world);
        // Degrees-to-radians factor, pi/180. Yaw and pitch are kept in degrees, as the atan2
        // conversions in func_70071_h_ show.
        float conv = 0.017453292F;
        this.setThrower(entity);
        this.func_70105_a(0.25F, 0.25F);
        float ang = entity.field_70177_z * conv;
        this.field_70165_t = entity.field_70165_t - MathHelper.func_76134_b(ang) * 0.16D;
        this.field_70163_u = (entity.field_70163_u + entity.func_70047_e()) - 0.1D;
        this.field_70161_v = entity.field_70161_v - MathHelper.func_76126_a(ang) * 0.16D;
        this.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, entity.field_70177_z, entity.field_70125_A);
        this.field_70129_M = 0.0F;
        // Only the direction of this vector matters. setThrowableHeading normalizes it, adds a
        // spread of getInitialError() and scales it to beamSpeed.
        this.field_70159_w = -MathHelper.func_76126_a(this.field_70177_z * conv) * MathHelper.func_76134_b(this.field_70125_A * conv);
        this.field_70179_y = MathHelper.func_76134_b(this.field_70177_z * conv) * MathHelper.func_76134_b(this.field_70125_A * conv);
        this.field_70181_x = -MathHelper.func_76126_a(this.field_70125_A * conv);
        this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, this.beamSpeed(), this.getInitialError());
    }
    
    public boolean impactBlock(Block block, int bX, int bY, int bZ, IntersectData data)
    {
    	return true;
    }

    public boolean impactEntity(Entity entity, IntersectData data)
    {
    	return true;
    }

    @Override
	public void func_70071_h_()
    {
    	// Rescaled every tick with no spread, so any change that steering made to the velocity's
    	// length is undone.
    	float speed = beamSpeed();
    	
    	this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, speed, 0F);
    	
    	// Removal is requested once field_70173_aa, the value saved as "life", reaches lifetime().
    	// The rest of this tick still runs.
    	if (field_70173_aa >= this.lifetime()) this.func_70106_y();

        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        this.func_70030_z();

    	if (this.doMovement())
        {
            // When field_72995_K is set, the ray trace is given the player from Main.proxy;
            // otherwise it is given the thrower.
            LinkedList<IntersectData> intersects = APIUtils.rayTrace(field_70170_p, field_70165_t, field_70163_u, field_70161_v, field_70159_w, field_70181_x, field_70179_y, this, field_70170_p.field_72995_K ? Main.proxy.getPlayer() : this.getThrower());
            Collections.sort(intersects);

            for (IntersectData data : intersects)
            {
                // An intersection whose onImpact returns false has already applied its effects,
                // such as damage. The bolt then goes on to the next intersection.
                if (this.onImpact(data))
                {
                	this.func_70107_b(data.hit1.field_72450_a, data.hit1.field_72448_b, data.hit1.field_72449_c);
                	// A null hitSound makes the impact silent. The volume comes from
                	// hitSoundVolume and the pitch is fixed at 1.
                	if (this.hitSound() != null) field_70170_p.func_72908_a(data.hit1.field_72450_a, data.hit1.field_72448_b, data.hit1.field_72449_c, this.hitSound(), this.hitSoundVolume(), 1.0F);
                    this.onFinalImpact(data);
                    // Returning here skips the movement below, so the bolt ends the tick at the
                    // hit point.
                    return;
                }
            }
    		
    		this.field_70165_t += this.field_70159_w;
            this.field_70163_u += this.field_70181_x;
            this.field_70161_v += this.field_70179_y;
            float horizontalSpeed = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
            this.field_70125_A = (float)(Math.atan2(this.field_70181_x, horizontalSpeed) * 180.0D / Math.PI);

            // Shifts the previous pitch and yaw by whole turns until they are within 180 degrees
            // of the new values. For example, a new yaw of 170 and a previous yaw of -170 differ
            // by 340, so the previous becomes 190 and the gap becomes -20.
            while (this.field_70125_A - this.field_70127_C < -180.0F)
            {
                this.field_70127_C -= 360.0F;
            }

            while (this.field_70125_A - this.field_70127_C >= 180.0F)
            {
                this.field_70127_C += 360.0F;
            }

            while (this.field_70177_z - this.field_70126_B < -180.0F)
            {
                this.field_70126_B -= 360.0F;
            }

            while (this.field_70177_z - this.field_70126_B >= 180.0F)
            {
                this.field_70126_B += 360.0F;
            }
    		
            // While func_70090_H is true, four bubble particles appear a quarter of the velocity
            // behind the bolt, each moving with it.
            if (this.func_70090_H())
            {
                for (int k = 0; k < 4; ++k)
                {
                    float bubbleOffset = 0.25F;
                	this.field_70170_p.func_72869_a("bubble", this.field_70165_t - this.field_70159_w * bubbleOffset, this.field_70163_u - this.field_70181_x * bubbleOffset, this.field_70161_v - this.field_70179_y * bubbleOffset, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                }
            }
    		
    		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        }
    }
    
    public float hitSoundVolume() {
    	return 1F;
    }
    
    public void onFinalImpact(IntersectData data)
    {
    	this.func_70106_y();
    }

    public boolean onImpact(IntersectData data)
    {
        // A null block lets the bolt pass. Otherwise the bolt runs the aura change and the
        // IBlockDamageable notice, and impactBlock, true by default, decides whether it stops.
        if (data.isBlock)
        {
        	Block block;
        	int bX = data.bX;
        	int bY = data.bY;
        	int bZ = data.bZ;
            
            block = field_70170_p.func_147439_a(bX, bY, bZ);
            
            if (block != null)
            {
            	ILightAura aura;
                TileEntity tile;
            	byte mode;
            	if (((tile = field_70170_p.func_147438_o(bX, bY, bZ)) instanceof ILightAura) && (mode = getLightAuraMode((aura = (ILightAura)tile).getMode())) != -1)
            	{
            		aura.setMode(mode);
            	}
            	if (block instanceof IBlockDamageable) ((IBlockDamageable)block).damaged(this.field_70170_p, bX, bY, bZ, this.damageType(), this.getThrower());
                return impactBlock(block, bX, bY, bZ, data);
            }
            
            return false;
        }
        else
        {
            data.entityHit.field_70172_ad = 0; //Allow entity to be hit again if farther on.
            // Only the result of impactEntity decides whether the bolt stops. Damage is applied
            // either way.
            boolean hit = impactEntity(data.entityHit, data);
            
            DamageSource src = getBeamDamage();
            float damage = this.beamDamage(data.entityHit);
            
            if (src instanceof IMetroidDamageSource)
            {
            	if (data.entityHit instanceof IEntityDamageSpecific)
                {
            		// The entity computes the final amount from the damage type only when both the
            		// source and the entity implement these interfaces.
            		damage = ((IEntityDamageSpecific)data.entityHit).getResultingDamage(((IMetroidDamageSource)src).damageType(), damage);
                }
            }
            
            // Zero or negative damage skips the damage call.
            if (damage > 0) data.entityHit.func_70097_a(this.getBeamDamage(), damage);
            
            return hit;
        }
    }
    
    public abstract int damageType();
    
    public abstract float beamDamage(Entity entityHit);
    
    public abstract String hitSound();
    
    public abstract int lifetime();
    
    public abstract float beamSpeed();
    
    public DamageSource getBeamDamage()
    {
    	// A new source is built on each call, carrying the bolt, the thrower and damageType().
    	return new MetroidDamageSourceIndirect("mc3.beam", this, getThrower(), this.damageType());
    }
    
    /**
     * Gives the byte associated with what should happen to the Light Aura of the hit IBlock. By default, if a Light Aura block hit is OFF (less than 1), it's set to ON (1); else, it's left unchanged (-1).
     * @param currentMode Current mode of the Light Aura block, cast to a byte.
     * @return Byte describing the mode the block should be set to. If -1, it should not be set to any mode; otherwise, it is set to byte.
     */
    public byte getLightAuraMode(byte currentMode)
    {
    	return (byte)(currentMode <= 0 ? 1 : -1);
    }
    
    /**
     * Returning false skips the ray trace, impacts and movement in func_70071_h_. Lifetime removal
     * still applies.
     */
    public boolean doMovement()
    {
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
	public void func_70056_a(double x, double y, double z, float yaw, float pitch, int unused)
    {
        this.func_70107_b(x, y, z);
        this.func_70101_b(yaw, pitch);
    }

    @Override
	public void func_70037_a(NBTTagCompound nbt)
    {
        // Only field_70173_aa and the thrower's UUID are stored. getThrower finds the thrower
        // entity again later.
        this.field_70173_aa = nbt.func_74762_e("life");
        long mostID = nbt.func_74763_f("throwerMost");
        long leastID = nbt.func_74763_f("throwerLeast");
        this.throwerID = new UUID(mostID, leastID);
    }

    @Override
	public void func_70014_b(NBTTagCompound nbt)
    {
        nbt.func_74768_a("life", this.field_70173_aa);
        // With no throwerID, nothing is written for the thrower.
        if (throwerID != null)
        {
        	nbt.func_74772_a("throwerMost", throwerID.getMostSignificantBits());
        	nbt.func_74772_a("throwerLeast", throwerID.getLeastSignificantBits());
        }
    }
    
    /**
     * Requires a non-null thrower, since its UUID is read at once.
     */
    public void setThrower(EntityLivingBase thrower)
    {
        this.thrower = thrower;
        this.throwerID = thrower.func_110124_au();
    }
    
    public EntityLivingBase getThrower()
    {
    	// After loading, only throwerID is set. This scans field_72996_f for a living entity with
    	// that UUID and returns it without caching it, so each call repeats the scan. It returns
    	// null if nothing matches.
    	if (this.thrower == null && this.throwerID != null)
    	{
        	for (Object o : this.field_70170_p.field_72996_f)
        	{
        		if (o instanceof EntityLivingBase && ((Entity)o).func_110124_au().equals(throwerID))
        		{
        			return (EntityLivingBase)o;
        		}
        	}
    	}
    	return this.thrower;
    }

    @Override
	protected void func_70088_a()
    {
    	this.field_70145_X = true;
    }

    /**
     * Normalizes the input, optionally adds Gaussian noise scaled by error to each axis and
     * normalizes again, then scales to speed. It sets both the current and previous yaw and pitch.
     * For example, (3, 0, 4) at speed 2 with no error gives (1.2, 0, 1.6) and a yaw of about 36.87
     * degrees. A zero input vector gives an infinite scale and NaN components.
     */
    public void setThrowableHeading(double x, double y, double z, float speed, float error)
    {
        double d = 1.0D / Math.sqrt(x * x + y * y + z * z);
        x *= d;
        y *= d;
        z *= d;
        if (error > 0.0F)
        {
            x += this.field_70146_Z.nextGaussian() * error;
            y += this.field_70146_Z.nextGaussian() * error;
            z += this.field_70146_Z.nextGaussian() * error;
            d = 1.0D / Math.sqrt(x * x + y * y + z * z);
            x *= d;
            y *= d;
            z *= d;
        }
        x *= speed;
        y *= speed;
        z *= speed;
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        double horizontal = Math.sqrt(x * x + z * z);
        this.field_70126_B = this.field_70177_z = (float)(Math.atan2(x, z) * 180.0D / Math.PI);
        this.field_70127_C = this.field_70125_A = (float)(Math.atan2(y, horizontal) * 180.0D / Math.PI);
    }
    
    public float getInitialError()
    {
    	return 0.0075F;
    }

    /**
     * Whether the bolt is close enough to render, given the squared distance to it.
     */
    @SideOnly(Side.CLIENT)
    @Override
	public boolean func_70112_a(double distance)
    {
        // With field_70155_l at 1, the bolt renders within 64 blocks, compared against a squared
        // distance of 4096.
        double maxDistance = 64.0D * field_70155_l;
        return distance < maxDistance * maxDistance;
    }

}
