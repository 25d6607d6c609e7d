// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;

public abstract class EntityAITarget extends EntityAIBase
{
	public EntityCreature field_75299_d;
	protected boolean field_75297_f;

	public EntityAITarget(EntityCreature owner, boolean checkSight) { this(owner, checkSight, false); }

	/**
	 * nearbyOnly is ignored here, whereas the game keeps it and then also requires a short path to
	 * the target.
	 */
	public EntityAITarget(EntityCreature owner, boolean checkSight, boolean nearbyOnly)
	{
		this.field_75299_d = owner;
		this.field_75297_f = checkSight;
	}

	@Override
	public boolean func_75253_b()
	{
		EntityLivingBase t = this.field_75299_d.func_70638_az();
		if (t == null || !t.func_70089_S()) return false;
		double range = this.func_111175_f();
		if (this.field_75299_d.func_70068_e(t) > range * range) return false;
		// Losing sight ends the task at once, where the game waits about 60 unseen ticks.
		return !this.field_75297_f || this.field_75299_d.func_70685_l(t);
	}

	protected double func_111175_f() { return this.field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e(); }

	@Override
	public void func_75251_c() { this.field_75299_d.func_70624_b(null); }

	protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincible)
	{
		if (target == null || target == this.field_75299_d || !target.func_70089_S()) return false;
		if (target instanceof EntityPlayer && !includeInvincible && ((EntityPlayer)target).field_71075_bZ.field_75102_a) return false;
		return !this.field_75297_f || this.field_75299_d.func_70685_l(target);
	}
}
