// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
	public int field_70728_aV;
	public EntityLookHelper field_70749_g;
	public EntityMoveHelper field_70765_h;
	public EntityJumpHelper field_70767_i;
	public PathNavigate field_70699_by;
	public EntitySenses field_70723_bA;
	public final EntityAITasks field_70714_bg;
	public final EntityAITasks field_70715_bh;
	private EntityLivingBase field_70696_bz;
	private final ItemStack[] field_82182_bS = new ItemStack[5];
	public boolean field_82179_bU;
	private boolean field_110169_bv;
	private Entity field_110168_bw;

	public EntityLiving(World world)
	{
		super(world);
		this.field_70714_bg = new EntityAITasks();
		this.field_70715_bh = new EntityAITasks();
		this.field_70749_g = new EntityLookHelper(this);
		this.field_70765_h = new EntityMoveHelper(this);
		this.field_70767_i = new EntityJumpHelper(this);
		this.field_70699_by = new PathNavigate(this, world);
		this.field_70723_bA = new EntitySenses(this);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
	}

	public EntityLookHelper func_70671_ap() { return this.field_70749_g; }
	public EntityMoveHelper func_70605_aq() { return this.field_70765_h; }
	public EntityJumpHelper func_70683_ar() { return this.field_70767_i; }
	public PathNavigate func_70661_as() { return this.field_70699_by; }
	public EntityLivingBase func_70638_az() { return this.field_70696_bz; }
	public void func_70624_b(EntityLivingBase target) { this.field_70696_bz = target; }
	public boolean func_70601_bi() { return this.field_70170_p.func_72855_b(this.field_70121_D) && this.field_70170_p.func_72945_a(this, this.field_70121_D).isEmpty() && !this.field_70170_p.func_72953_d(this.field_70121_D); }
	public void func_70657_f(float forward) { this.field_70701_bs = forward; }
	@Override
	public void func_70659_e(float speed) { super.func_70659_e(speed); this.func_70657_f(speed); }
	public EntitySenses func_70635_at() { return this.field_70723_bA; }
	/**
	 * This returns the data unchanged, unlike Minecraft, which also adds a random bonus to follow
	 * range here.
	 */
	public IEntityLivingData func_110161_a(IEntityLivingData data) { return data; }
	public boolean func_110167_bD() { return this.field_110169_bv; }
	public Entity func_110166_bE() { return this.field_110168_bw; }
	public int func_70646_bf() { return 40; }

	@Override
	public ItemStack func_70694_bm() { return this.field_82182_bS[0]; }
	@Override
	public ItemStack func_71124_b(int slot) { return this.field_82182_bS[slot]; }
	@Override
	public void func_70062_b(int slot, ItemStack stack) { this.field_82182_bS[slot] = stack; }

	@Override
	protected void func_82160_b(boolean recentlyHit, int looting)
	{
		// Each slot has a fixed 0.085 chance and looting is ignored, unlike Minecraft, which uses
		// per-slot drop chances that looting raises.
		for (int i = 0; i < this.field_82182_bS.length; ++i)
			if (this.field_82182_bS[i] != null && recentlyHit && this.field_70146_Z.nextFloat() < 0.085F) this.func_70099_a(this.field_82182_bS[i], 0.0F);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
	}

	@Override
	protected void func_70619_bc()
	{
		// Entities never despawn here, because Minecraft's age count and despawn check are left
		// out of this tick.
		if (this.func_70650_aV())
		{
			this.field_70723_bA.func_75523_a();
			this.field_70715_bh.func_75774_a();
			this.field_70714_bg.func_75774_a();
			this.field_70699_by.func_75501_e();
			this.func_70629_bd();
			this.field_70765_h.func_75641_c();
			this.field_70749_g.func_75649_a();
			this.field_70767_i.func_75661_b();
		}
		else
		{
			this.field_70702_br = 0.0F;
			this.field_70701_bs = 0.0F;
			EntityPlayer p = this.field_70170_p.func_72890_a(this, 8.0D);
			if (p != null) this.field_70749_g.func_75651_a(p, 10.0F, (float)this.func_70646_bf());
			this.field_70749_g.func_75649_a();
		}
	}

	protected void func_70629_bd() {}

	@Override
	protected int func_70693_a(EntityPlayer player) { return this.field_70728_aV; }

	@Override
	public void func_70014_b(NBTTagCompound tag)
	{
		super.func_70014_b(tag);
		// Only this flag is saved, unlike Minecraft, which also writes equipment, drop chances,
		// loot pickup, custom name and leash.
		tag.func_74757_a("PersistenceRequired", this.field_82179_bU);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		this.field_82179_bU = tag.func_74767_n("PersistenceRequired");
	}
}
