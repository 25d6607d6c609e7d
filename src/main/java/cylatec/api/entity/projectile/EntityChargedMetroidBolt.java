/*
 * Extends the basic bolt with a float charge that multiplies entity damage and is saved under
 * "Charge". Block hits work as in EntityMetroidBolt: the light-aura mode change, the
 * IBlockDamageable notice, then impactBlock decides whether the bolt stops. Entity hits call
 * impactEntity first and then apply the charged damage. The boolean from impactEntity, not the
 * damage dealt, decides whether the bolt stops.
 */
package cylatec.api.entity.projectile;

import cylatec.api.IMetroidDamageSource;
import cylatec.api.block.IBlockDamageable;
import cylatec.api.block.ILightAura;
import cylatec.api.entity.IEntityDamageSpecific;
import cylatec.api.util.IntersectData;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Basic entity to simulate a charged Metroid Bolt.
 *
 */
public abstract class EntityChargedMetroidBolt extends EntityMetroidBolt {
	
    /**
     * Multiplier on beamDamage for entity hits. Constructors without a charge argument set it to
     * 1, so those bolts deal the same damage as the uncharged base class.
     */
    public float chargeAmount;
   
    public EntityChargedMetroidBolt(World world)
    {
    	super(world);
    	chargeAmount = 1;
    }
    
    public EntityChargedMetroidBolt(World world, EntityLivingBase entity)
    {
        super(world, entity);
        chargeAmount = 1;
    }
    
    public EntityChargedMetroidBolt(World world, EntityLivingBase entity, float charge)
    {
        super(world, entity);
        chargeAmount = charge;
    }
    
    @Override
    public boolean onImpact(IntersectData data)
    {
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
            boolean hit = impactEntity(data.entityHit, data);
            
            DamageSource src = getBeamDamage();
            // The charge scales the base damage before the entity's own adjustment. With
            // chargeAmount 2.5 and beamDamage 4, the value 10 is passed to getResultingDamage.
            float damage = chargeAmount * this.beamDamage(data.entityHit);
            
            if (src instanceof IMetroidDamageSource)
            {
            	if (data.entityHit instanceof IEntityDamageSpecific)
                {
            		damage = ((IEntityDamageSpecific)data.entityHit).getResultingDamage(((IMetroidDamageSource)src).damageType(), damage);
                }
            }
            
            // Zero or negative results, including those returned by getResultingDamage, skip the
            // damage call entirely.
            if (damage > 0) data.entityHit.func_70097_a(this.getBeamDamage(), damage);
            
            return hit;
        }
    }
    
    @Override
    public abstract int damageType();
    
    @Override
    public abstract float beamDamage(Entity entityHit);
    
    @Override
    public abstract String hitSound();
    
    @Override
    public abstract int lifetime();
    
    @Override
    public abstract float beamSpeed();

	/**
	 * Writes the superclass data first, then adds chargeAmount under "Charge", the key that
	 * func_70020_e reads back.
	 */
	public void func_70109_d(NBTTagCompound nbt) {
    	super.func_70109_d(nbt);
        nbt.func_74776_a("Charge", chargeAmount);
    }
 
	@Override
	public void func_70020_e(NBTTagCompound nbt) {
    	super.func_70020_e(nbt);

        // Replaces the constructor's default of 1 with the saved value, so a reloaded bolt keeps
        // its charge.
        chargeAmount = nbt.func_74760_g("Charge");
    }

}
