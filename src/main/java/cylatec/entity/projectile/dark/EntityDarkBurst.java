/*
 * A bolt that, once onFinalImpact sets field_70173_aa to 200, stops moving and echoing and acts as
 * a stationary burst. While field_70173_aa is at least 200, each tick damages living entities near
 * its box and pulls every entity within 2.5 × getRadius toward it, skipping the owner. When
 * field_70172_K is false and mobGriefing is set, it also turns eligible blocks in a sphere into
 * EntityFallingBlock entities. getRadius grows from 0 to 2 over field_70173_aa 200–210, holds at
 * 2, then falls to 0 by 280, the value lifetime() returns.
 */
package cylatec.entity.projectile.dark;

import java.util.List;

import cylatec.Main;
import cylatec.Settings;
import cylatec.api.entity.projectile.EntityMetroidBolt;
import cylatec.api.entity.projectile.ISpecialEcho;
import cylatec.api.util.IntersectData;
import cylatec.entity.item.EntityFallingBlock;
import cylatec.init.MC3DamageSources;
import cylatec.networking.client.TicksAlivePacket;
import cylatec.utils.Util;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fluids.IFluidBlock;

public class EntityDarkBurst extends EntityMetroidBolt implements ISpecialEcho
{

	public EntityDarkBurst(World world)
	{
		super(world);
	}
	
	public EntityDarkBurst(World world, EntityLivingBase thrower)
	{
		super(world, thrower);
	}
	
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		
		if (this.field_70173_aa >= 200)
		{
        	// Ranges from 0 on the first burst tick to 5 at full radius.
        	double suckR = this.getRadius() * 2.5;
        	if (!this.field_70170_p.field_72995_K && this.field_70170_p.func_82736_K().func_82766_b("mobGriefing"))
        	{
        		// Truncated, so at radius 0.2 suckR is 0.5 and r is 0, and only the centre block can move.
        		int r = (int)suckR;
        		int rs = r*r;
        		int blockX, blockY, blockZ;
        		Block block;
        		
        		// Turn loose blocks within the sphere into falling blocks
        		for (int i = -r; i <= r; ++i)
        		{
        			int is = i*i;
        			for (int k = -r; k <= r; ++k)
        			{
		        		int ks = k*k;
		        		for (int j = -r; j <= r; ++j)
		        		{
			        		// i, j and k are x, y and z offsets from the floored position, and is
			        		// + ks + j² ≤ rs keeps a sphere; with r 5, (3,4,0) passes (25) but
			        		// (4,4,0) fails (32).
			        		if (is + ks + j*j <= rs && 	canSuckInBlock(block = this.field_70170_p.func_147439_a(blockX = MathHelper.func_76128_c(this.field_70165_t) + i, blockY = MathHelper.func_76128_c(this.field_70163_u) + j, blockZ = MathHelper.func_76128_c(this.field_70161_v) + k), blockX, blockY, blockZ))
			        		{
			        			// Metadata and the tile entity are read before the block is
			        			// cleared, so the falling block carries them.
			        			int meta = this.field_70170_p.func_72805_g(blockX, blockY, blockZ);
			                    TileEntity tile = this.field_70170_p.func_147438_o(blockX, blockY, blockZ);
			        			EntityFallingBlock entityfallingblock = new EntityFallingBlock(this.field_70170_p, blockX + 0.5, blockY + 0.5, blockZ + 0.5, block, meta, tile);
			                    this.field_70170_p.func_72838_d(entityfallingblock);
			                    this.field_70170_p.func_147465_d(blockX, blockY, blockZ, Blocks.field_150350_a, 0, 3);
			        		}
		        		}
        			}
        		}
        	}
        	
        	List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(1.0D, 1.0D, 1.0D));
			// When field_72995_K is true, the proxy's player counts as the owner and is skipped.
			EntityLivingBase owner = this.field_70170_p.field_72995_K ? Main.proxy.getPlayer() : this.getThrower();
			for (EntityLivingBase entityliving : list)
			{
		        if (entityliving == owner)
		        {
		        	continue;
		        }
		        
		        float damage = Settings.darkBeamComboDamage;
		        
		        // Mobs whose func_70022_Q string is listed in darkmobs take half damage.
		        if (Settings.darkmobs.contains(entityliving.func_70022_Q()))
				{
					damage *= 0.5F;
				}
		        
		        MC3EntityHelper.damageEntity(entityliving, MC3DamageSources.causeDarkBurstDamage(this), damage, true);
			}
			
			list = this.field_70170_p.func_72872_a(Entity.class, this.field_70121_D.func_72314_b(suckR, suckR, suckR));
			for (Entity entity : list)
			{
		        if (entity == owner)
		        {
		        	continue;
		        }
		        
		        double xSuck = this.field_70165_t - entity.field_70165_t;
		        double ySuck = this.field_70163_u - entity.field_70163_u;
		        double zSuck = this.field_70161_v - entity.field_70161_v;
		        
		        // The pull is a seventh of the offset: an entity 7 blocks away along x gets 1
		        // toward the centre.
		        entity.func_70024_g(xSuck/7.0, ySuck/7.0, zSuck/7.0);
		        entity.field_70133_I = true;
			}
		}
	}
	
	@Override
	public int damageType()
	{
		return 1037;
	}

	@Override
	public float beamDamage(Entity entityHit)
	{
		// A direct hit deals nothing; all damage comes from the burst in func_70071_h_.
		return 0F;
	}

	@Override
	public String hitSound()
	{
		return "mc3:dark.comboimpact";
	}

	@Override
	public int lifetime()
	{
		return 280;
	}
	
	@Override
	public float beamSpeed()
	{
		return 0.5F;
	}
	
	/**
	 * Interpolated form; for example, at 205 with partial 0.5 it gives 5.5 × 0.2 = 1.1, and at 275
	 * with partial 0.5 it gives 0.9.
	 */
	public float getRadius(float partial)
	{
		if (this.field_70173_aa < 200)
	    {
	    	return 0;
	    }
	    else if (this.field_70173_aa < 210)
	    {
	    	return (this.field_70173_aa + partial - 200F)*0.2F;
	    }
	    else if (this.field_70173_aa >= 270)
	    {
			return (280F - (this.field_70173_aa + partial))*0.2F;
		}
	    else
	    {
	    	return 2.0F;
	    }
	}
	
	/**
	 * Whole-tick form, used by func_70071_h_ for the pull and block radius.
	 */
	public float getRadius()
	{
		if (this.field_70173_aa < 200)
	    {
	    	return 0;
	    }
	    else if (this.field_70173_aa < 210)
	    {
	    	return (this.field_70173_aa - 200)*0.2F;
	    }
	    else if (this.field_70173_aa >= 270)
	    {
			return (280 - this.field_70173_aa)*0.2F;
		}
	    else
	    {
	    	return 2.0F;
	    }
	}
	
	private boolean canSuckInBlock(Block block, int x, int y, int z)
	{
		// Rejects Blocks.field_150350_a and field_150343_Z outright. Blocks.field_150331_J and
		// field_150320_F are rejected when metadata bit 8 is set. Any remaining block with
		// hardness -1, or that is a fluid, is also rejected.
		if (block == Blocks.field_150350_a || block == Blocks.field_150343_Z)
		{
			return false;
		}
		else if ((block != Blocks.field_150331_J && block != Blocks.field_150320_F) || (this.field_70170_p.func_72805_g(x, y, z) & 8) == 0)
		{
			float hardness = block.func_149712_f(this.field_70170_p, x, y, z);
			if (hardness == -1.0F)
			{
				return false;
			}
			else
			{
				return !(block instanceof IFluidBlock) && !(block instanceof BlockLiquid);
			}
		}
		else
		{
			return false;
		}
	}

	@Override
	public boolean doesEcho()
	{
		return this.field_70173_aa < 200;
	}

    @Override
    public boolean shouldRenderInPass(int pass)
    {
        return pass == 1;
    }
	
	@Override
	public void onFinalImpact(IntersectData data)
	{
        // Jumping straight to 200 makes the next tick start the burst; tracking clients are sent
        // the same value.
        this.field_70173_aa = 200;
		
        if (!this.field_70170_p.field_72995_K)
		{
			Util.sendToAllTracking(new TicksAlivePacket(this), this);
		}
    }
	
	@Override
	public boolean doMovement()
	{
		return this.field_70173_aa < 200;
	}
	
	@Override
	public void func_70106_y()
	{
		// Overridden without calling super, so only field_70128_L is set.
		this.field_70128_L = true;
	}
	
	@Override
	public byte getLightAuraMode(byte currentMode)
	{
		return 0;
	}
}
