/*
 * Expands an ellipsoidal blast from a fixed point and removes itself once field_70173_aa reaches
 * 100. Until then, func_70071_h_ plays a sound once and calls explode on every tick. explode
 * scales its radii by field_70173_aa / 100. It hits every entity inside the ellipsoid except the
 * one getThrower returns. When field_70172_K is false, it also damages or clears blocks inside the
 * same shape. The thrower is held as a reference plus a UUID saved to NBT, so getThrower can find
 * the entity again by UUID after a reload.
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
import net.minecraft.world.chunk.Chunk;

public class EntityTheronianBomb extends Entity
{

	/**
	 * Null on an entity restored from NBT; in that case getThrower searches for the entity by
	 * throwerID.
	 */
	private EntityLivingBase thrower;
	/**
	 * func_70037_a always rebuilds this from the two long tags, but func_70014_b writes those tags
	 * only when the value is non-null.
	 */
	private UUID throwerID;
	
	public EntityTheronianBomb(World world)
	{
		super(world);
	}
	
	public EntityTheronianBomb(World world, double x, double y, double z)
	{
		super(world);
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
	}

	public EntityTheronianBomb(World world, EntityLivingBase entity)
	{
		super(world);
		this.setThrower(entity);
		
		this.field_70165_t = entity.field_70165_t;
		this.field_70163_u = entity.field_70163_u;
		this.field_70161_v = entity.field_70161_v;
	}
	
	public EntityTheronianBomb(World world, EntityLivingBase entity, double x, double y, double z)
	{
		super(world);
		this.setThrower(entity);
		
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
    public int func_70070_b(float partialTicks)
    {
        return 255;
    }
	
	@Override
	public void func_70071_h_()
	{
		// At 100 the scale has reached 1 and the entity is removed instead of exploding again; a
		// negative field_70173_aa takes neither branch.
		if (this.field_70173_aa >= 100)
		{
			this.func_70106_y();
		}
		else if (this.field_70173_aa >= 0)
		{
			// Plays only when field_70173_aa is 1 and field_70172_K is false, so later ticks never
			// replay it.
			if (!this.field_70170_p.field_72995_K && this.field_70173_aa == 1)
			{
				this.func_85030_a("mc3:theronian_bomb", 200F, 1F);
			}
			explode();
		}
	}
	
	@Override
	public void func_70037_a(NBTTagCompound tag)
	{
		this.field_70173_aa = tag.func_74762_e("ticksAlive");
		
		long idMost = tag.func_74763_f("throwerMost");
		long idLeast = tag.func_74763_f("throwerLeast");
		this.throwerID = new UUID(idMost, idLeast);
	}

	@Override
	public void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74768_a("ticksAlive", this.field_70173_aa);
		
		if (this.throwerID != null)
		{
			tag.func_74772_a("throwerMost", this.throwerID.getMostSignificantBits());
			tag.func_74772_a("throwerLeast", this.throwerID.getLeastSignificantBits());
		}
	}

	@Override
	protected void func_70105_a(float width, float height)
    {
		// The box is rebuilt only when the size changes, and it is centred on the position on all
		// three axes, including the vertical one.
		if (width != this.field_70130_N || height != this.field_70131_O)
        {
            this.field_70130_N = width;
            this.field_70131_O = height;
            this.field_70121_D.field_72340_a = this.field_70165_t - width / 2.0F;
            this.field_70121_D.field_72336_d = this.field_70121_D.field_72340_a + width;
            this.field_70121_D.field_72338_b = this.field_70163_u - height / 2.0F;
            this.field_70121_D.field_72337_e = this.field_70121_D.field_72338_b + height;
            this.field_70121_D.field_72339_c = this.field_70161_v - width / 2.0F;
            this.field_70121_D.field_72334_f = this.field_70121_D.field_72339_c + width;
        }
        
        // The remainder of width / 2 picks the bucket, with thresholds at 0.375, 0.75, 1, 1.375
        // and 1.75; for example, the width of 300 set in func_70088_a gives 0, which selects
        // SIZE_1.
        float mod = width % 2.0F;
        if (mod < 0.375)
        {
        	this.field_70168_am = EnumEntitySize.SIZE_1;
        }
        else if (mod < 0.75)
        {
        	this.field_70168_am = EnumEntitySize.SIZE_2;
        }
        else if (mod < 1.0F)
        {
        	this.field_70168_am = EnumEntitySize.SIZE_3;
        }
        else if (mod < 1.375)
        {
        	this.field_70168_am = EnumEntitySize.SIZE_4;
        }
        else if (mod < 1.75)
        {
        	this.field_70168_am = EnumEntitySize.SIZE_5;
        }
        else
        {
        	this.field_70168_am = EnumEntitySize.SIZE_6;
        }
	}
	
	/**
	 * Calls func_110124_au on the argument, so a null thrower cannot be passed.
	 */
	public void setThrower(EntityLivingBase thrower) {
		
		this.thrower = thrower;
		this.throwerID = thrower.func_110124_au();
	}
	
	public EntityLivingBase getThrower() {
		
		// Scans only while the cached reference is missing; a match is returned but not cached,
		// and null comes back when nothing matches.
		if (this.thrower == null && this.throwerID != null) {
			for (Object e : this.field_70170_p.field_72996_f) {
				if ((e instanceof EntityLivingBase)) {
					EntityLivingBase living = (EntityLivingBase)e;
					if (living.func_110124_au().equals(this.throwerID)) {
						return living;
					}
				}
	    	}
		}
		return this.thrower;
	}
	
    @Override
    public boolean shouldRenderInPass(int pass)
    {
        // Draws only in render pass 1.
        return pass == 1;
    }
    
	@Override
	protected void func_70088_a()
	{
		this.field_70158_ak = true;
		this.field_70145_X = true;
		// func_70105_a centres this 300 by 200 box on the current position.
		this.func_70105_a(300, 200);
	}
	
	public void explode()
	{
		// Example: at field_70173_aa 50, scale is 0.5, hrad is 75, vrad is 50 and hvrs is (75/50)²
		// = 2.25. Multiplying dy² by hvrs makes the test dx²+dz²+dy²·hvrs ≤ hrad² an ellipsoid
		// with semi-axes hrad, vrad and hrad. At 0 both radii are 0 and hvrs is NaN, so every test
		// fails and nothing is hit.
		double scale = this.field_70173_aa / 100D;
		double hrad = 150D * scale;
		double vrad = 100D * scale;
		double hvrs = hrad/vrad;
		hvrs *= hvrs;
		// Fetches candidates from the ellipsoid's bounding box; the exact shape test is applied
		// per entity below.
		List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - hrad, this.field_70163_u - vrad, this.field_70161_v - hrad, this.field_70165_t + hrad, this.field_70163_u + vrad, this.field_70161_v + hrad));
		// If getThrower returns null, this removes nothing.
		list.remove(this.getThrower());
		
		for (Object o : list)
		{
			Entity entity = (Entity)o;
			// Distance from the centre to the nearest face of the entity's box on each axis, 0 if the box spans the centre
			double dis1 = entity.field_70121_D.field_72336_d - this.field_70165_t;
			double dis2 = entity.field_70121_D.field_72340_a - this.field_70165_t;
			// Example: a box from 2 to 4 relative to the centre gives 2; a box from -1 to 3 has
			// opposite signs, so it gives 0.
			double disx = (dis1 < 0) ^ (dis2 < 0) ? 0 : Math.min(Math.abs(dis1), Math.abs(dis2));
			dis1 = entity.field_70121_D.field_72337_e - this.field_70163_u;
			dis2 = entity.field_70121_D.field_72338_b - this.field_70163_u;
			double disy = (dis1 < 0) ^ (dis2 < 0) ? 0 : Math.min(Math.abs(dis1), Math.abs(dis2));
			dis1 = entity.field_70121_D.field_72334_f - this.field_70161_v;
			dis2 = entity.field_70121_D.field_72339_c - this.field_70161_v;
			double disz = (dis1 < 0) ^ (dis2 < 0) ? 0 : Math.min(Math.abs(dis1), Math.abs(dis2));
			
			if (disx*disx + disz*disz + disy*disy*hvrs <= hrad*hrad)
			{
				// Reset to 0 on every tick that the entity spends inside the blast.
				entity.field_70172_ad = 0;
				MetroidDamageSourceIndirect src = MC3DamageSources.causeTheronianBombDamage(this);
				float damage = Settings.powerBombDamage*100F;
				
				// IEntityDamageSpecific entities may rescale the damage by type. A result of 0 or
				// less skips the damage call, but the motion reset below still runs.
				if (src instanceof IMetroidDamageSource && entity instanceof IEntityDamageSpecific)
				{
					damage = ((IEntityDamageSpecific)entity).getResultingDamage(((IMetroidDamageSource)src).damageType(), damage);
				}
				
				if (damage > 0)
				{
					if (entity instanceof EntityLivingBase)
					{
						MC3EntityHelper.damageEntity((EntityLivingBase)entity, src, damage, true);
					}
					else
					{
						entity.func_70097_a(src, damage);
					}
				}
				
				// Players keep their motion; every other entity hit has its three motion fields
				// set to 0.
				if (!(entity instanceof EntityPlayer))
				{
					entity.field_70159_w = 0;
					entity.field_70181_x = 0;
					entity.field_70179_y = 0;
				}
			}
		}
		
		if (!this.field_70170_p.field_72995_K)
        {
			// Floored block bounds of the ellipsoid; Y is then clamped to 0–255.
			int mnX = MathHelper.func_76128_c(this.field_70165_t - hrad);
			int mnY = MathHelper.func_76128_c(this.field_70163_u - vrad);
			int mnZ = MathHelper.func_76128_c(this.field_70161_v - hrad);
			int mxX = MathHelper.func_76128_c(this.field_70165_t + hrad);
			int mxY = MathHelper.func_76128_c(this.field_70163_u + vrad);
			int mxZ = MathHelper.func_76128_c(this.field_70161_v + hrad);

			if (mnY < 0)
			{
				mnY = 0;
			}
			if (mxY > 255)
			{
				mxY = 255;
			}
			// Multiplying by 0.0625 and flooring gives the chunk index: block -1 maps to chunk -1
			// and block 31 to chunk 1.
			int cmnX = MathHelper.func_76128_c(mnX * 0.0625);
	        int cmnZ = MathHelper.func_76128_c(mnZ * 0.0625);
	        int cmxX = MathHelper.func_76128_c(mxX * 0.0625);
	        int cmxZ = MathHelper.func_76128_c(mxZ * 0.0625);
	        boolean mobGriefing = this.field_70170_p.func_82736_K().func_82766_b("mobGriefing");
	        
	        // Walk chunk by chunk, clamping the local block range to the blast bounds
	        for (int cX = cmnX; cX <= cmxX; ++cX)
	        {
		        for (int cZ = cmnZ; cZ <= cmxZ; ++cZ)
		        {
		        	Chunk chunk = this.field_70170_p.func_72964_e(cX, cZ);
		            // cx and cz are chunk-local indices passed to func_150810_a, while x and z are
		            // world coordinates advanced in step with them.
		            int x = cX*16;
		            int mncX = 0; int mxcX = 15;
		            if (x < mnX)
		            {
		                mncX = mnX - x;
		                x = mnX;
		            }
		            else if (x + 15 > mxX)
		            {
		            	mxcX = mxX - x;
		            }
		            for (int cx = mncX; cx <= mxcX; ++cx, ++x)
			        {
		            	int z = cZ*16;
			            int mncZ = 0; int mxcZ = 15;
			            if (z < mnZ)
			            {
			                mncZ = mnZ - z;
			                z = mnZ;
			            }
			            else if (z + 15 > mxZ)
			            {
			            	mxcZ = mxZ - z;
			            }
			            for (int cz = mncZ; cz <= mxcZ; ++cz, ++z)
				        {
			            	for (int y = mnY; y <= mxY; ++y)
					        {
			            		double oX = x - this.field_70165_t;
			    		        double oZ = z - this.field_70161_v;
			    		        double oY = y - this.field_70163_u;
			    		        
			    		        Block block;
				    	        // Applies the same ellipsoid test as for entities, at integer
				    	        // block corners. Blocks.field_150350_a is skipped before any other
				    	        // check, so no block lookup results in a write for it.
				    	        if (oX*oX + oZ*oZ + oY*oY*hvrs <= hrad*hrad && (block = chunk.func_150810_a(cx, y, cz)) != Blocks.field_150350_a)
				    	        {
				    	        	// IBlockDamageable blocks receive 10 and the thrower whether
				    	        	// or not mobGriefing is set. Other blocks are cleared only
				    	        	// under mobGriefing, with hardness other than -1 and
				    	        	// resistance of at most 7500.
				    	        	if (block instanceof IBlockDamageable)
				    	        	{
				    	        		((IBlockDamageable)block).damaged(this.field_70170_p, x, y, z, 10, this.getThrower());
				    	        	}
				    	        	else if (mobGriefing && block.func_149712_f(this.field_70170_p, x, y, z) != -1.0F && block.getExplosionResistance(this, this.field_70170_p, x, y, z, this.field_70165_t, this.field_70163_u, this.field_70161_v) <= 7500F)
				    	        	{
				    	        		this.field_70170_p.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
					    	        }
				    	        }
					        }
				        }
			        }
		        }
	        }
        }
	}
	
	
}
