/*
 * Stationary bomb placed at its thrower or at given coordinates. From age 30 each tick explode
 * grows an ellipsoid, horizontal radius 9 and vertical radius 6 scaled by (age - 30) / 50, so it
 * reaches full size at age 80, when the bomb is marked dead. Every tick, entities whose box
 * reaches into the ellipsoid take damage, and all but players have their motion zeroed. On the
 * server, blocks inside go to a damageable-block hook or, with mobGriefing on, are removed unless
 * too resistant. The thrower is kept as a reference plus a UUID; only the UUID is saved, and
 * getThrower looks the entity up again from it.
 */
package cylatec.entity.projectile.bomb;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.UUID;

import cylatec.Settings;
import cylatec.api.IMetroidDamageSource;
import cylatec.api.MetroidDamageSourceIndirect;
import cylatec.api.block.IBlockDamageable;
import cylatec.api.entity.IEntityDamageSpecific;
import cylatec.init.MC3DamageSources;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * A bomb that, from 30 ticks on, grows an ellipsoidal blast which damages entities and destroys blocks, until it
 * disappears at 80 ticks.
 */
public class EntityPowerBomb extends Entity
{
	/**
	 * Null after loading from NBT until a thrower is set again; getThrower falls back to the UUID.
	 */
	private EntityLivingBase thrower;
	
	/**
	 * Written to NBT only when non-null.
	 */
	private UUID throwerID;
	
	public EntityPowerBomb(World world)
	{
		super(world);
	}
	
	public EntityPowerBomb(World world, double x, double y, double z)
	{
		super(world);
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}
	
	public EntityPowerBomb(World world, EntityLivingBase entity)
	{
		super(world);
		this.setThrower(entity);
		field_70165_t = entity.field_70165_t;
		field_70163_u = entity.field_70163_u;
		field_70161_v = entity.field_70161_v;
	}
	
	public EntityPowerBomb(World world, EntityLivingBase entity, double x, double y, double z)
	{
		super(world);
		this.setThrower(entity);
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	@Override
	@SideOnly(Side.CLIENT)
    public int func_70070_b(float partialTicks)
	{
		// Fixed brightness whatever the light level at the bomb.
		return 255;
	}
	
	@Override
	public void func_70071_h_()
	{
		if(field_70173_aa >= 30)
		{
			explode();
		}
		
		// At age 80 explode runs once more at full size before the bomb is marked dead.
		if(field_70173_aa >= 80)
		{
			func_70106_y();
		}
	}
	
	public void explode()
	{
		// Age 30 gives 0, age 55 gives 0.5 (radii 4.5 and 3), age 80 gives 1 (radii 9 and 6).
		final double scale = ((field_70173_aa - 30) / 50D);
		final double hrad = 9D * scale;
		final double vrad = 6D * scale;
		// The squared ratio is (9/6)^2 = 2.25 at any positive scale, so x^2 + z^2 + 2.25y^2 <=
		// hrad^2 is the ellipsoid with vertical semi-axis hrad / 1.5 = vrad.
		double hvrs = hrad / vrad;
		hvrs = hvrs * hvrs;
		
		List<Entity> list = field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(field_70165_t - hrad, field_70163_u - vrad, field_70161_v - hrad, field_70165_t + hrad, field_70163_u + vrad, field_70161_v + hrad));
		// getThrower may scan every loaded entity when the thrower is not cached.
		list.remove(this.getThrower());
		
		//check if Entities are in range and if so damage them
		for(Entity entity : list)
		{
			double dis1 = entity.field_70121_D.field_72336_d - field_70165_t;
            double dis2 = entity.field_70121_D.field_72340_a - field_70165_t;
            // Nearest distance from the centre to the box along x: 0 when its two faces lie on
            // opposite sides, otherwise the nearer face, so a box from 2 to 3 gives 2.
            double disx = (dis1 < 0) ^ (dis2 < 0) ? 0 : Math.min(Math.abs(dis1), Math.abs(dis2));
            
            dis1 = entity.field_70121_D.field_72337_e - field_70163_u;
            dis2 = entity.field_70121_D.field_72338_b - field_70163_u;
            // The same nearest-face distance, taken along z.
            dis1 = entity.field_70121_D.field_72334_f - field_70161_v;
            dis2 = entity.field_70121_D.field_72339_c - field_70161_v;
            
            double disz = (dis1 < 0) ^ (dis2 < 0) ? 0 : Math.min(Math.abs(dis1), Math.abs(dis2));
            
            dis1 = entity.field_70121_D.field_72337_e - field_70163_u;
            dis2 = entity.field_70121_D.field_72338_b - field_70163_u;
            
            double disy = (dis1 < 0) ^ (dis2 < 0) ? 0 : Math.min(Math.abs(dis1), Math.abs(dis2));
            
			// written as !(<=) so a NaN radius on the first tick hits nothing
			if(!(disx * disx + disz * disz + disy * disy * hvrs <= hrad * hrad))
			{
				continue;
			}
			// Cleared each tick so every growth step of the blast can land instead of being
			// absorbed by the previous tick's hit cooldown.
			entity.field_70172_ad = 0;
			
        	MetroidDamageSourceIndirect src = MC3DamageSources.causePowerbombDamage(this);
			
        	float damage = Settings.powerBombDamage;
        	
        	// Entities with their own damage rules can rescale the configured damage by type; a
        	// result of 0 or less skips the hit, but the motion reset below still applies.
        	if(src instanceof IMetroidDamageSource && entity instanceof IEntityDamageSpecific)
            {
            	damage = ((IEntityDamageSpecific)entity).getResultingDamage(((IMetroidDamageSource)src).damageType(), damage);
            }
			
            if(damage > 0)
            {
    			// Living entities take damage through the helper with the true flag; others
    			// receive an ordinary attack.
    			if(entity instanceof EntityLivingBase)
    			{
    				MC3EntityHelper.damageEntity((EntityLivingBase)entity, src, damage, true);
            	}
            	else
            	{
            		entity.func_70097_a(src, damage);
            	}
    		}
			
			if(entity instanceof EntityPlayer)
			{
				continue;
			}
			
			// Non-players are held in place while inside the blast.
			entity.field_70159_w = entity.field_70181_x = entity.field_70179_y = 0;
		}
		
		//damage blocks
		if(!field_70170_p.field_72995_K)
		{
			// Floors of the ellipsoid's bounding box; the copies below let y be clamped to 0 to
			// 255 while x and z are left as they are.
			final int mnX = MathHelper.func_76128_c(field_70165_t - hrad);
			final int mnY = MathHelper.func_76128_c(field_70163_u - vrad);
			final int mnZ = MathHelper.func_76128_c(field_70161_v - hrad);
			final int mxX = MathHelper.func_76128_c(field_70165_t + hrad);
			final int mxY = MathHelper.func_76128_c(field_70163_u + vrad);
			final int mxZ = MathHelper.func_76128_c(field_70161_v + hrad);
			
			int mncX = mnX;
			int mncY = mnY;
			int mncZ = mnZ;
			int mxcX = mxX;
			int mxcY = mxY;
			int mxcZ = mxZ;
			
			//check if the numbers are in range and if not, change them
			
			if(mnY < 0)
			{
				mncY = 0;
			}
			if(mxY > 255)
			{
				mxcY = 255;
			}
			
			boolean mobGriefing = field_70170_p.func_82736_K().func_82766_b("mobGriefing");
			
			EntityLivingBase thrower = this.getThrower();
			
			double oX;
			double oZ;
			double oY;

    		// Fixed type handed to damageable blocks.
    		final int damageType = 10;
			
			// Blocks whose explosion resistance exceeds this survive.
			final int maxDamage = 1500;
			
			Block block;
			
			for(int x = mncX; x <= mxcX; ++x)
			{
				for(int z = mncZ; z <= mxcZ; ++z)
	            {
					for(int y = mncY; y <= mxcY; ++y)
					{
						oX = x - field_70165_t;
						oZ = z - field_70161_v;
						oY = y - field_70163_u;
						
						// Same ellipsoid test as for entities, measured from the block's lowest
						// corner rather than its centre.
						if(!(oX * oX + oZ * oZ + oY * oY * hvrs <= hrad * hrad))
						{
							continue;
						}

						block = field_70170_p.func_147439_a(x, y, z);
						
						if(block != Blocks.field_150350_a)
						{
							// Damageable blocks get only the hook and are never cleared here, even
							// when mobGriefing is off.
							if(block instanceof IBlockDamageable)
				    		{
				    			((IBlockDamageable)block).damaged(field_70170_p, x, y, z, damageType, thrower);
				    			continue;
				    		}
							
							if(mobGriefing)
							{
								float hardness = block.func_149712_f(field_70170_p, x, y, z);
								if(hardness == -1.0f)//unbreakable blocks are left alone
								{
									continue;
								}
								if(block.getExplosionResistance(this, field_70170_p, x, y, z, field_70165_t, field_70163_u, field_70161_v) > maxDamage)
								{
									continue;
								}
								// Flag 3 both notifies neighbours and sends the change to clients.
								field_70170_p.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
							}
						}
					}
	            }
			}
		}
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbttagcompound)
	{
		// Restoring the age makes a reloaded bomb resume its blast at the same stage.
		field_70173_aa = nbttagcompound.func_74762_e("ticksAlive");
		long idMost = nbttagcompound.func_74763_f("throwerMost");
		long idLeast = nbttagcompound.func_74763_f("throwerLeast");
		throwerID = new UUID(idMost, idLeast);
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbttagcompound)
	{
		nbttagcompound.func_74768_a("ticksAlive", field_70173_aa);
        // Without a known thrower the bomb is saved with its age alone.
        if(throwerID != null)
        {
            nbttagcompound.func_74772_a("throwerMost", throwerID.getMostSignificantBits());
            nbttagcompound.func_74772_a("throwerLeast", throwerID.getLeastSignificantBits());
        }
	}
	
	public boolean shouldRenderInPass(int pass)
    {
        return pass == 1;
    }

	@Override
    protected void func_70088_a()
    {
        // The 18 by 12 size matches the full blast at 2 * 9 by 2 * 6.
        this.field_70158_ak = true;
        this.field_70145_X = true;
        this.func_70105_a(18.0f, 12.0f);
    }

    @Override
    protected void func_70105_a(float width, float height)
    {
        // The box is centred on the position vertically too, spanning y - 6 to y + 6 at full size,
        // and is rebuilt only when the size changes.
        if (width != this.field_70130_N || height != this.field_70131_O)
        {
            this.field_70130_N = width;
            this.field_70131_O = height;
            this.field_70121_D.field_72340_a = this.field_70165_t - width / 2;
            this.field_70121_D.field_72336_d = this.field_70121_D.field_72340_a + width;
            this.field_70121_D.field_72338_b = this.field_70163_u - height / 2;
            this.field_70121_D.field_72337_e = this.field_70121_D.field_72338_b + height;
            this.field_70121_D.field_72339_c = this.field_70161_v - width / 2;
            this.field_70121_D.field_72334_f = this.field_70121_D.field_72339_c + width;
        }
        
        // For the width of 18 the remainder is 0, so SIZE_1 is chosen.
        float mod = width % 2f;
        this.field_70168_am = mod < 0.375D ? EnumEntitySize.SIZE_1 : (mod < 0.75D ? EnumEntitySize.SIZE_2 : (mod < 1.0D ? EnumEntitySize.SIZE_3 : (mod < 1.375D ? EnumEntitySize.SIZE_4 : (mod < 1.750D ? EnumEntitySize.SIZE_5 : EnumEntitySize.SIZE_6))));
    }

    public void setThrower(EntityLivingBase thrower)
    {
        this.thrower = thrower;
        // The argument must be non-null, since its UUID is read here.
        this.throwerID = thrower.func_110124_au();
    }

    /**
     * Gets the entity which threw this bomb, looking it up by its UUID if it isn't known yet.
     */
    public EntityLivingBase getThrower()
    {
        // A match is returned without being stored in thrower, so each later call scans again;
        // when nothing matches, the result is null.
        if (this.thrower == null && this.throwerID != null)
        {
            Entity e;
        	for (int i = 0; i < this.field_70170_p.field_72996_f.size(); i++)
            {
                e = (Entity) this.field_70170_p.field_72996_f.get(i);
                if (e instanceof EntityLivingBase && e.func_110124_au().equals(this.throwerID))
                {
                    return (EntityLivingBase)e;
                }
            }
        }

        return this.thrower;
    }
}
