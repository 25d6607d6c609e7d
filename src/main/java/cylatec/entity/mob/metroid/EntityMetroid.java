/*
 * Defines an abstract flying mob that latches onto a living entity, damages it every tick and
 * rides along at an offset point on it until certain damage knocks it off. The attached entity's
 * id is kept in data-watcher slot 13, and the per-tick update reads it back through
 * getAttachedEntity. While attached, the update follows and damages the target. Otherwise, once
 * attachCooldown has run out, it attaches to the current attack target when within about 0.71
 * blocks of that target's offset point. getResultingDamage filters damage by bit flags and can
 * detach the mob, and the damage override refuses every source that neither passes the source
 * check nor implements IMetroidDamageSource. Subclasses supply the texture and the per-target
 * drain amount.
 */
package cylatec.entity.mob.metroid;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.MC3Data;
import cylatec.api.IMetroidDamageSource;
import cylatec.api.entity.IEntityDamageSpecific;
import cylatec.api.entity.IEntityMetroidFriendly;
import cylatec.api.util.APIUtils;
import cylatec.entity.ai.EntityAILookAtTarget;
import cylatec.entity.ai.EntityAIMetroidNearestTarget;
import cylatec.entity.ai.MetroidLookHelper;
import cylatec.entity.ai.MetroidTargetableSelector;
import cylatec.init.MC3DamageSources;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public abstract class EntityMetroid extends EntityMob implements IEntityMetroidFriendly, IEntityDamageSpecific {

	private final IEntitySelector selector;
	/**
	 * Ticks before the mob may attach again: set to 20 by a bit-2 damage type and lowered by one
	 * per update tick, so reattaching waits about 20 ticks.
	 */
	public int attachCooldown = 0;
	
	public EntityMetroid(World world) {
		super(world);
		this.field_70728_aV = 50;
		this.field_70178_ae = true;
		// The hurt-by-target task at priority 1 is checked ahead of the nearest-target task at
		// priority 2, so retaliation wins over picking a new target.
		this.field_70714_bg.func_75776_a(5, new EntityAILookAtTarget(this));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        this.selector = new MetroidTargetableSelector(this);
        this.field_70715_bh.func_75776_a(2, new EntityAIMetroidNearestTarget(this, false, true, this.selector));
        this.field_70749_g = new MetroidLookHelper(this);
        // watcher slot 13 holds the id of the attached entity, -1 when detached
        this.field_70180_af.func_75682_a(13, new Integer(-1));
	}

	public abstract ResourceLocation getTex();
	
	public void setAttachedEntity(EntityLivingBase ent) {
		// Null is written as -1, which getAttachedEntity reads as detached.
		this.field_70180_af.func_75692_b(13, ent == null ? -1 : ent.func_145782_y());
	}
	
	public EntityLivingBase getAttachedEntity() {
		int id = this.field_70180_af.func_75679_c(13);
		if (id < 0) return null;
		// The id is resolved against the current world each call; if that entity is gone or is not
		// living, null comes back even though slot 13 still holds the id.
		final Entity ent = this.field_70170_p.func_73045_a(id);
		return ent instanceof EntityLivingBase ? (EntityLivingBase)ent : null;
	}
	
	@Override
	public void func_70624_b(EntityLivingBase target) {
		super.func_70624_b(target);
	}

    @Override
    public boolean func_70104_M() {
        return false;
    }
    
    @Override
    protected boolean func_70041_e_() {
    	return false;
    }
    
    @Override
    public boolean func_145773_az() {
    	return true;
    }
	
	@Override
	public void func_70653_a(final Entity attacker, float damageAmount, double ratioX, double ratioZ) {
        damageAmount *= 0.1F;

        // Knockback applies only when a random double in [0,1) is at least this attribute's value,
        // so a value of 1 or more blocks it entirely.
        if (this.field_70146_Z.nextDouble() >= this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) {
            this.field_70160_al = true;
            float dist = MathHelper.func_76133_a(ratioX * ratioX + ratioZ * ratioZ);
            float push = 0.04F;
            // Current velocity is halved, then 0.04 is added away from the source and upward. For
            // example, ratioX 1, ratioZ 0 and motionX 0.2 give 0.1 - 0.04 = 0.06.
            this.field_70159_w /= 2D;
            this.field_70181_x /= 2D;
            this.field_70179_y /= 2D;
            this.field_70159_w -= ratioX / dist * push;
            this.field_70181_x += push;
            this.field_70179_y -= ratioZ / dist * push;

            // cap the upward knockback
            if (this.field_70181_x > 0.4000000059604645D) {
                this.field_70181_x = 0.4000000059604645D;
            }
        }
	}
	
	@Override
	protected void func_85033_bc() {
		// Skipping entity collisions while attached keeps neighbours from pushing the mob off its
		// host.
		if (this.getAttachedEntity() == null) {
			super.func_85033_bc();
		}
	}
	
	@Override
	protected void func_82167_n(Entity entity) {
        // Only entities other than the attack target are made to collide, so the mob can close in
        // on its target.
        if (entity != this.func_70638_az()) {
            entity.func_70108_f(this);
        }
    }

	@Override
	public AxisAlignedBB func_70114_g(Entity collidedWith) {
		// Returning its own box makes the mob solid to whatever touches it.
		return this.field_70121_D;
	}
	

	@Override
    public AxisAlignedBB func_70046_E()
    {
        return this.field_70121_D;
    }

	@Override
    public boolean func_70067_L()
    {
        return true;
    }

    protected boolean func_70650_aV()
    {
        return true;
    }

    public boolean func_70648_aU()
    {
        return true;
    }

    /**
     * Empty: fall distance and ground state cause no effect, as suits a flyer.
     */
    protected void func_70069_a(float fallDistance) {
    }

    protected void func_70064_a(double distance, boolean onGround) {
    }
	
	@Override
	public void func_70636_d() {
		super.func_70636_d();
		// Ticks down before the attach check below, so a cooldown of 1 already allows attaching
		// this tick.
		if (this.attachCooldown > 0) this.attachCooldown--;
		final EntityLivingBase target = this.getAttachedEntity();
		if (target != null) {
			// Drains the host every tick by the subclass's getDamage amount.
			MC3EntityHelper.damageEntity(target, MC3DamageSources.causeMetroidDamage(this), this.getDamage(target), true);
			// Offset entries 0-2 shift position from the host, and 3 and 4 adjust yaw and pitch.
			float[] offset = APIUtils.getMetroidOffset(target);
			this.func_70107_b(target.field_70165_t + offset[0], target.field_70163_u + offset[1], target.field_70161_v + offset[2]);
			// Yaw is the host's head yaw plus the offset plus 180 and pitch is negated, so the mob
			// faces back along the host's view.
			this.field_70177_z = target.field_70759_as + offset[3] + 180.0F;
			this.field_70125_A = -(target.field_70125_A + offset[4]);
			this.field_70749_g.field_75655_d = false;
			// Velocity is zeroed so the next movement step does not drag it away from the position
			// just set.
			this.field_70179_y = 0.0D;
			this.field_70181_x = 0.0D;
			this.field_70159_w = 0.0D;
		} else if (this.attachCooldown <= 0) {
			final EntityLivingBase other = this.func_70638_az();
			if (other != null) {
				float[] off = APIUtils.getMetroidOffset(other);
				final double dx = other.field_70165_t + off[0] - this.field_70165_t;
				final double dy = other.field_70163_u + off[1] - this.field_70163_u;
				final double dz = other.field_70161_v + off[2] - this.field_70161_v;
				// The squared distance is compared to 0.5, so attaching needs the mob within
				// sqrt(0.5) ≈ 0.71 blocks of the offset point.
				if (dx * dx + dy * dy + dz * dz < 0.5) {
					this.setAttachedEntity(other);
				}
			}
		}
	}
	
	public abstract float getDamage(EntityLivingBase target);
	
    /**
     * Applies a velocity to each of the entities pushing them away from each other. Args: entity
     */
	@Override
    public void func_70108_f(Entity entity) {
        // Riders, mounts and the attack target are never pushed, so an attacking mob is not shoved
        // off its prey.
        if (entity.field_70153_n != this && entity.field_70154_o != this && entity != this.func_70638_az()) {
            double dx = entity.field_70165_t - this.field_70165_t;
            double dz = entity.field_70161_v - this.field_70161_v;
            double dist = MathHelper.func_76132_a(dx, dz);

            // Once the spread exceeds 0.01, the push is scaled by a falloff that stays 1 at close
            // range. For example, dx 4 and dz 0 give dist 4, then sqrt 2, dx 2, falloff 0.5, so dx
            // is 1, then 0.05 before the reduction factor.
            if (dist >= 0.009999999776482582D) {
                dist = MathHelper.func_76133_a(dist);
                dx /= dist;
                dz /= dist;
                double falloff = 1.0D / dist;

                if (falloff > 1.0D) {
                    falloff = 1.0D;
                }

                dx *= falloff;
                dz *= falloff;
                dx *= 0.05000000074505806D;
                dz *= 0.05000000074505806D;
                dx *= 1.0F - this.field_70144_Y;
                dz *= 1.0F - this.field_70144_Y;
                this.func_70024_g(-dx, 0.0D, -dz);
                entity.func_70024_g(dx, 0.0D, dz);
            }
        }
    }

    /**
     * Moves the entity based on the specified heading.  Args: strafe, forward
     */
	@Override
    public void func_70612_e(float strafe, float forward) {
        // The ground flag is forced off each move so the mob always uses the airborne path.
        this.field_70122_E = false;

        if (this.func_70638_az() != null) {
            // With an attack target the mob always thrusts forward along its yaw and pitch,
            // whatever the AI asked for.
            forward = 1;
        }
        
        this.func_70060_a(strafe, forward, 0.02F);
        float friction = 0.91F;

        // No gravity is added; each axis just decays by 0.91 per tick, so the mob hovers when
        // idle.
        this.func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        field_70159_w *= friction;
        field_70181_x *= friction;
        field_70179_y *= friction;

        this.field_70722_aY = this.field_70721_aZ;
        double dx = this.field_70165_t - this.field_70169_q;
        double dz = this.field_70161_v - this.field_70166_s;
        // Limb swing follows horizontal speed ×4, capped at 1 and eased 40% toward that value each
        // tick.
        float swing = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F;

        if (swing > 1.0F) {
            swing = 1.0F;
        }

        this.field_70721_aZ += (swing - this.field_70721_aZ) * 0.4F;
        this.field_70754_ba += this.field_70721_aZ;
    }

	@Override
    public void func_70060_a(float strafe, float forward, float speed)
    {
        // Input is normalised only when longer than 1, so a small input is not boosted. For
        // example, forward 1, speed 0.02, yaw 0 and pitch 0 add 0.02 to motionZ.
        float magnitude = strafe * strafe + forward * forward;

        if (magnitude >= 1.0E-4F)
        {
            magnitude = MathHelper.func_76129_c(magnitude);

            if (magnitude < 1.0F)
            {
                magnitude = 1.0F;
            }

            magnitude = speed / magnitude;
            strafe *= magnitude;
            forward *= magnitude;
            float sinYaw = MathHelper.func_76126_a(this.field_70177_z * (float)Math.PI / 180.0F);
            float cosYaw = MathHelper.func_76134_b(this.field_70177_z * (float)Math.PI / 180.0F);
            float sinPitch = MathHelper.func_76126_a(this.field_70125_A * (float)Math.PI / 180.0F);
            float cosPitch = MathHelper.func_76134_b(this.field_70125_A * (float)Math.PI / 180.0F);
            this.field_70159_w += strafe * cosYaw - forward * sinYaw * cosPitch;
            // Pitch tilts forward thrust vertically, so a positive pitch moves the mob down.
            this.field_70181_x -= forward * sinPitch;
            this.field_70179_y += strafe * sinYaw + forward * cosYaw * cosPitch;
        }
    }

    public boolean func_70617_f_()
    {
        return false;
    }
    
    /**
     * Eye height at half of the entity's height.
     */
    @Override
    public float func_70047_e()
    {
    	return this.field_70131_O * .5F;
    }
    
    @Override
    public boolean shouldRenderInPass(int pass) {
		// Drawn only in render pass 1, not in pass 0.
		return pass == 1;
	}
    
    @Override
    public boolean func_70601_bi() {
        // Never spawns on peaceful difficulty, whatever the parent check says.
        return this.field_70170_p.field_73013_u != EnumDifficulty.PEACEFUL && super.func_70601_bi();
    }
    
    @Override
    protected void func_110147_ax() {
    	super.func_110147_ax();
    	this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(200.0D);
    	this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(50.0D);
    	this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    	this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0D);
    }
    
    protected boolean func_70814_o() {
    	return true;
    }

	@Override
	public boolean canTarget(EntityLivingBase metroid) {
		return false;
	}
	
	@Override
	public float getResultingDamage(int damagetype, float initialdamage) {
        // Any of the bits 0x80001000 gives full damage before every other rule, including the
        // freeze and detach handling.
        if ((damagetype & 0x80001000) != 0) return initialdamage;
        // While frozen, a bit-4 type returns Float.MAX_VALUE, which is enough to kill outright.
        if (MC3Data.get(this).frozen > 0 && (damagetype & 4) > 0) return Float.MAX_VALUE;
        // A bit-2 type detaches and starts the 20-tick cooldown even when the damage is then
        // blocked.
        if ((damagetype & 2) > 0) {
        	this.setAttachedEntity(null);
        	this.attachCooldown = 20;
        }
        // Bit 0x1000 already returned above, so only bits 1, 2 or 4 still let damage through. For
        // example, type 8 gives 0 and type 2 gives full damage.
        if ((damagetype & 0x1007) == 0) return 0;
		return initialdamage;
	}

    @SideOnly(Side.CLIENT)
    @Override
    public void func_70056_a(double posX, double posY, double posZ, float rotY, float rotX, int steps) {
        // Position and rotation are applied at once, and the step count is ignored.
        this.func_70107_b(posX, posY, posZ);
        this.func_70101_b(rotY, rotX);
    }
    
    @Override
    public boolean func_70094_T() {
    	return false;
    }
    
    @Override
    public boolean func_70097_a(DamageSource source, float damage) {
    	// Sources that fail both checks return false, so the mob takes no damage from them.
    	if (source.func_76357_e() || source instanceof IMetroidDamageSource) {
    		return super.func_70097_a(source, damage);
    	}
    	return false;
    }
    
}
