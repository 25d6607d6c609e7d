// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity
{
	private BaseAttributeMap field_110155_d;
	public final HashMap<Integer, PotionEffect> field_70713_bf = new HashMap<Integer, PotionEffect>();
	public int field_70737_aN, field_70738_aO;
	public float field_70739_aP;
	public int field_70725_aQ;
	public float field_70733_aJ;
	public float field_70722_aY, field_70721_aZ, field_70754_ba;
	public int field_70771_an = 20;
	public float field_70761_aq, field_70760_ar, field_70759_as, field_70758_at;
	public float field_70747_aH = 0.02F;
	public EntityPlayer field_70717_bb;
	public int field_70718_bc;
	public boolean field_70729_aU;
	public float field_70702_br, field_70701_bs, field_70704_bt;
	public boolean field_70703_bu;
	public float field_110153_bc;
	private EntityLivingBase field_70755_b;
	private int field_70756_c;
	private float field_70746_aG;
	private int field_70773_bE;
	private float field_110151_bq;

	public EntityLivingBase(World world)
	{
		super(world);
		this.func_110147_ax();
		this.func_70606_j(this.func_110138_aP());
		this.field_70156_m = true;
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		this.field_70759_as = this.field_70177_z = (float)(Math.random() * Math.PI * 2.0D);
		this.field_70138_W = 0.5F;
	}

	@Override
	protected void func_70088_a()
	{
		this.field_70180_af.func_75682_a(7, Integer.valueOf(0));
		this.field_70180_af.func_75682_a(8, Byte.valueOf((byte)0));
		this.field_70180_af.func_75682_a(9, Byte.valueOf((byte)0));
		this.field_70180_af.func_75682_a(6, Float.valueOf(1.0F));
	}

	protected void func_110147_ax()
	{
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
	}

	public BaseAttributeMap func_110140_aT()
	{
		if (this.field_110155_d == null) this.field_110155_d = new BaseAttributeMap();
		return this.field_110155_d;
	}

	public IAttributeInstance func_110148_a(IAttribute attribute) { return this.func_110140_aT().func_111151_a(attribute); }

	public final float func_110143_aJ() { return this.field_70180_af.func_111145_d(6); }
	public void func_70606_j(float health) { this.field_70180_af.func_75692_b(6, Float.valueOf(MathHelper.func_76131_a(health, 0.0F, this.func_110138_aP()))); }
	public final float func_110138_aP() { return (float)this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }
	public void func_70691_i(float amount) { float h = this.func_110143_aJ(); if (h > 0.0F) this.func_70606_j(h + amount); }
	public float func_110139_bj() { return this.field_110151_bq; }
	public void func_110149_m(float amount) { this.field_110151_bq = Math.max(0.0F, amount); }
	@Override
	public boolean func_70089_S() { return !this.field_70128_L && this.func_110143_aJ() > 0.0F; }
	public boolean func_70631_g_() { return false; }
	public boolean func_70608_bn() { return false; }
	protected String func_70621_aR() { return "game.neutral.hurt"; }
	protected String func_70673_aS() { return "game.neutral.die"; }
	protected float func_70599_aP() { return 1.0F; }
	protected float func_70647_i() { return (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F; }
	public boolean func_70648_aU() { return false; }
	protected boolean func_70650_aV() { return false; }
	public EntityLivingBase func_70643_av() { return this.field_70755_b; }
	public void func_70604_c(EntityLivingBase e) { this.field_70755_b = e; this.field_70756_c = this.field_70173_aa; }
	public void func_130011_c(Entity e) {}
	public java.util.Random func_70681_au() { return this.field_70146_Z; }
	@Override
	public boolean func_70067_L() { return !this.field_70128_L; }
	@Override
	public boolean func_70104_M() { return !this.field_70128_L; }
	@Override
	public float func_70047_e() { return this.field_70131_O * 0.85F; }

	public abstract ItemStack func_70694_bm();
	public abstract ItemStack func_71124_b(int slot);
	public abstract void func_70062_b(int slot, ItemStack stack);

	public boolean func_70617_f_()
	{
		int x = MathHelper.func_76128_c(this.field_70165_t), y = MathHelper.func_76128_c(this.field_70121_D.field_72338_b), z = MathHelper.func_76128_c(this.field_70161_v);
		return this.field_70170_p.func_147439_a(x, y, z).isLadder(this.field_70170_p, x, y, z, this);
	}

	// potions

	public boolean func_82165_m(int id) { return this.field_70713_bf.containsKey(Integer.valueOf(id)); }
	public boolean func_70644_a(Potion potion) { return this.func_82165_m(potion.field_76415_H); }
	public PotionEffect func_70660_b(Potion potion) { return this.field_70713_bf.get(Integer.valueOf(potion.field_76415_H)); }
	public Collection<PotionEffect> func_70651_bq() { return this.field_70713_bf.values(); }
	/**
	 * This is always true, unlike Minecraft, where undead mobs reject regeneration and poison.
	 */
	public boolean func_70687_e(PotionEffect effect) { return true; }

	public void func_70690_d(PotionEffect effect)
	{
		if (!this.func_70687_e(effect)) return;
		PotionEffect old = this.field_70713_bf.get(Integer.valueOf(effect.func_76456_a()));
		// No attribute modifiers are applied when an effect is added or merged, unlike Minecraft,
		// where speed and slowness, among others, change attributes; effectiveSpeed below computes
		// the speed factor instead.
		if (old != null) old.func_76452_a(effect);
		else this.field_70713_bf.put(Integer.valueOf(effect.func_76456_a()), effect);
	}

	protected void func_70679_bo()
	{
		Iterator<Integer> it = this.field_70713_bf.keySet().iterator();
		while (it.hasNext())
		{
			PotionEffect effect = this.field_70713_bf.get(it.next());
			if (!effect.func_76455_a(this) && !this.field_70170_p.field_72995_K) it.remove();
		}
	}

	private int amp(Potion p) { PotionEffect e = this.func_70660_b(p); return e == null ? -1 : e.func_76458_c(); }

	// ticking

	@Override
	public void func_70071_h_()
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
		super.func_70071_h_();
		this.func_70636_d();
		double dx = this.field_70165_t - this.field_70169_q, dz = this.field_70161_v - this.field_70166_s;
		// Body yaw snaps to the direction of travel, unlike Minecraft, which turns it gradually
		// toward the head.
		if (dx * dx + dz * dz > 0.0025D) this.field_70761_aq = (float)Math.atan2(dz, dx) * 180.0F / (float)Math.PI - 90.0F;
		if (this.field_70733_aJ > 0.0F) this.field_70761_aq = this.field_70177_z;
		while (this.field_70177_z - this.field_70126_B < -180.0F) this.field_70126_B -= 360.0F;
		while (this.field_70177_z - this.field_70126_B >= 180.0F) this.field_70126_B += 360.0F;
	}

	@Override
	public void func_70030_z()
	{
		super.func_70030_z();
		if (this.func_70089_S() && this.func_70094_T()) this.func_70097_a(DamageSource.field_76368_d, 1.0F);
		if (this.func_70089_S() && this.func_70055_a(net.minecraft.block.material.Material.field_151586_h) && !this.func_70648_aU() && !this.func_82165_m(Potion.field_76427_o.field_76415_H))
		{
			// Air drops by one every tick and Respiration is ignored, unlike Minecraft.
			this.func_70050_g(this.func_70086_ai() - 1);
			if (this.func_70086_ai() == -20) { this.func_70050_g(0); this.func_70097_a(DamageSource.field_76369_e, 2.0F); }
		}
		else this.func_70050_g(300);
		if (this.field_70737_aN > 0) --this.field_70737_aN;
		if (this.field_70172_ad > 0) --this.field_70172_ad;
		if (this.func_110143_aJ() <= 0.0F) this.func_70609_aI();
		if (this.field_70718_bc > 0) --this.field_70718_bc; else this.field_70717_bb = null;
		if (this.field_70755_b != null && (!this.field_70755_b.func_70089_S() || this.field_70173_aa - this.field_70756_c > 100)) this.field_70755_b = null;
		this.func_70679_bo();
		this.field_70760_ar = this.field_70761_aq;
		this.field_70758_at = this.field_70759_as;
	}

	public boolean func_70055_a(net.minecraft.block.material.Material m)
	{
		// Only the block's material is compared, unlike Minecraft, which for water also checks
		// that the eyes are below the liquid surface.
		int x = MathHelper.func_76128_c(this.field_70165_t), y = MathHelper.func_76128_c(this.field_70163_u + this.func_70047_e()), z = MathHelper.func_76128_c(this.field_70161_v);
		return this.field_70170_p.func_147439_a(x, y, z).func_149688_o() == m;
	}

	public int func_70086_ai() { return this.field_70180_af.func_75693_b(1); }
	public void func_70050_g(int air) { this.field_70180_af.func_75692_b(1, Short.valueOf((short)air)); }

	@Override
	public void func_70103_a(byte state)
	{
		// No hurt or death sound is played here, unlike Minecraft.
		if (state == 2) { this.field_70721_aZ = 1.5F; this.field_70172_ad = this.field_70771_an; this.field_70737_aN = this.field_70738_aO = 10; this.field_70739_aP = 0.0F; }
		else if (state == 3) { this.func_70606_j(0.0F); this.func_70645_a(DamageSource.field_76377_j); }
	}

	protected void func_70609_aI()
	{
		++this.field_70725_aQ;
		if (this.field_70725_aQ != 20) return;
		int xp = this.func_70693_a(this.field_70717_bb);
		if (!this.field_70170_p.field_72995_K && xp > 0 && (this.field_70718_bc > 0 || this instanceof EntityPlayer) && this.field_70170_p.func_82736_K().func_82766_b("doMobLoot"))
			this.field_70170_p.func_72838_d(new net.minecraft.entity.item.EntityXPOrb(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, xp));
		this.func_70106_y();
	}

	public void func_70636_d()
	{
		if (this.field_70773_bE > 0) --this.field_70773_bE;
		if (Math.abs(this.field_70159_w) < 0.005D) this.field_70159_w = 0.0D;
		if (Math.abs(this.field_70181_x) < 0.005D) this.field_70181_x = 0.0D;
		if (Math.abs(this.field_70179_y) < 0.005D) this.field_70179_y = 0.0D;
		if (this.func_70610_aX()) { this.field_70703_bu = false; this.field_70702_br = this.field_70701_bs = this.field_70704_bt = 0.0F; }
		else if (this.func_70613_aW()) this.func_70619_bc();
		if (this.field_70703_bu)
		{
			if (!this.func_70090_H() && !this.func_70058_J()) { if (this.field_70122_E && this.field_70773_bE == 0) { this.func_70664_aZ(); this.field_70773_bE = 10; } }
			else this.field_70181_x += 0.03999999910593033D;
		}
		else this.field_70773_bE = 0;
		this.field_70702_br *= 0.98F;
		this.field_70701_bs *= 0.98F;
		this.field_70704_bt *= 0.9F;
		this.func_70612_e(this.field_70702_br, this.field_70701_bs);
		if (!this.field_70170_p.field_72995_K) this.func_85033_bc();
	}

	protected boolean func_70610_aX() { return this.func_110143_aJ() <= 0.0F; }
	public boolean func_70613_aW() { return !this.field_70170_p.field_72995_K; }
	protected void func_70619_bc() {}

	protected void func_85033_bc()
	{
		List<Entity> list = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72314_b(0.20000000298023224D, 0.0D, 0.20000000298023224D));
		for (Entity e : list) if (e.func_70104_M()) this.func_82167_n(e);
	}

	protected void func_82167_n(Entity e) { e.func_70108_f(this); }

	protected void func_70664_aZ()
	{
		this.field_70181_x = 0.41999998688697815D;
		if (this.func_70644_a(Potion.field_76430_j)) this.field_70181_x += (this.amp(Potion.field_76430_j) + 1) * 0.1F;
		if (this.func_70051_ag())
		{
			float f = this.field_70177_z * 0.017453292F;
			this.field_70159_w -= MathHelper.func_76126_a(f) * 0.2F;
			this.field_70179_y += MathHelper.func_76134_b(f) * 0.2F;
		}
		this.field_70160_al = true;
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
	}

	public void func_70637_d(boolean jumping) { this.field_70703_bu = jumping; }

	public float func_70689_ay() { return this.field_70746_aG; }
	public void func_70659_e(float speed) { this.field_70746_aG = speed; }

	public void func_70612_e(float strafe, float forward)
	{
		if (this.func_70090_H() || this.func_70058_J())
		{
			double y = this.field_70163_u;
			this.func_70060_a(strafe, forward, 0.02F);
			this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
			double drag = this.func_70090_H() ? 0.800000011920929D : 0.5D;
			this.field_70159_w *= drag;
			this.field_70181_x *= drag;
			this.field_70179_y *= drag;
			this.field_70181_x -= 0.02D;
			if (this.field_70123_F && this.func_70038_c(this.field_70159_w, this.field_70181_x + 0.6000000238418579D - this.field_70163_u + y, this.field_70179_y)) this.field_70181_x = 0.30000001192092896D;
		}
		else
		{
			float slip = 0.91F;
			if (this.field_70122_E) slip = this.groundSlipperiness() * 0.91F;
			float f3 = 0.16277136F / (slip * slip * slip);
			float speed = this.field_70122_E ? this.func_70689_ay() * f3 : this.field_70747_aH;
			this.func_70060_a(strafe, forward, speed);
			slip = this.field_70122_E ? this.groundSlipperiness() * 0.91F : 0.91F;
			if (this.func_70617_f_())
			{
				this.field_70159_w = MathHelper.func_151237_a(this.field_70159_w, -0.15D, 0.15D);
				this.field_70179_y = MathHelper.func_151237_a(this.field_70179_y, -0.15D, 0.15D);
				this.field_70143_R = 0.0F;
				if (this.field_70181_x < -0.15D) this.field_70181_x = -0.15D;
			}
			this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
			if (this.field_70123_F && this.func_70617_f_()) this.field_70181_x = 0.2D;
			this.field_70181_x -= 0.08D;
			this.field_70181_x *= 0.9800000190734863D;
			this.field_70159_w *= slip;
			this.field_70179_y *= slip;
		}
		this.field_70722_aY = this.field_70721_aZ;
		double dx = this.field_70165_t - this.field_70169_q, dz = this.field_70161_v - this.field_70166_s;
		float f6 = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F;
		if (f6 > 1.0F) f6 = 1.0F;
		this.field_70721_aZ += (f6 - this.field_70721_aZ) * 0.4F;
		this.field_70754_ba += this.field_70721_aZ;
	}

	private float groundSlipperiness()
	{
		return this.field_70170_p.func_147439_a(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70121_D.field_72338_b) - 1, MathHelper.func_76128_c(this.field_70161_v)).field_149765_K;
	}

	public boolean func_70038_c(double dx, double dy, double dz)
	{
		AxisAlignedBB bb = this.field_70121_D.func_72325_c(dx, dy, dz);
		return this.field_70170_p.func_72945_a(this, bb).isEmpty() && !this.field_70170_p.func_72953_d(bb);
	}

	/** Movement speed with the speed and slowness potions applied. */
	protected float effectiveSpeed()
	{
		double v = this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
		if (this.func_70644_a(Potion.field_76424_c)) v *= 1.0D + 0.2D * (this.amp(Potion.field_76424_c) + 1);
		if (this.func_70644_a(Potion.field_76421_d)) v *= Math.max(0.0D, 1.0D - 0.15D * (this.amp(Potion.field_76421_d) + 1));
		return (float)v;
	}

	// damage

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
		if (this.func_85032_ar() || this.field_70170_p.field_72995_K) return false;
		if (this.func_110143_aJ() <= 0.0F) return false;
		if (source.func_76347_k() && this.func_70644_a(Potion.field_76426_n)) return false;
		// Anvils and falling blocks neither damage a helmet nor lose a quarter of their damage
		// here, unlike Minecraft.
		this.field_70721_aZ = 1.5F;
		boolean full = true;
		if (this.field_70172_ad > this.field_70771_an / 2.0F)
		{
			if (amount <= this.field_110153_bc) return false;
			this.func_70665_d(source, amount - this.field_110153_bc);
			this.field_110153_bc = amount;
			full = false;
		}
		else
		{
			this.field_110153_bc = amount;
			this.field_70172_ad = this.field_70771_an;
			this.func_70665_d(source, amount);
			this.field_70737_aN = this.field_70738_aO = 10;
		}
		this.field_70739_aP = 0.0F;
		Entity attacker = source.func_76346_g();
		if (attacker != null)
		{
			if (attacker instanceof EntityLivingBase) this.func_70604_c((EntityLivingBase)attacker);
			// A hit from a tamed wolf does not set the recently-hit timer, unlike Minecraft.
			if (attacker instanceof EntityPlayer) { this.field_70718_bc = 100; this.field_70717_bb = (EntityPlayer)attacker; }
		}
		if (full)
		{
			this.field_70170_p.func_72960_a(this, (byte)2);
			if (source != DamageSource.field_76369_e) this.func_70018_K();
			if (attacker != null)
			{
				double dx = attacker.field_70165_t - this.field_70165_t, dz = attacker.field_70161_v - this.field_70161_v;
				while (dx * dx + dz * dz < 1.0E-4D) { dx = (Math.random() - Math.random()) * 0.01D; dz = (Math.random() - Math.random()) * 0.01D; }
				this.field_70739_aP = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - this.field_70177_z;
				this.func_70653_a(attacker, amount, dx, dz);
			}
		}
		if (this.func_110143_aJ() <= 0.0F)
		{
			String s = this.func_70673_aS();
			if (full && s != null) this.func_85030_a(s, this.func_70599_aP(), this.func_70647_i());
			this.func_70645_a(source);
		}
		else if (full && this.func_70621_aR() != null) this.func_85030_a(this.func_70621_aR(), this.func_70599_aP(), this.func_70647_i());
		return true;
	}

	public void func_70653_a(Entity attacker, float amount, double dx, double dz)
	{
		if (this.field_70146_Z.nextDouble() >= this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e())
		{
			this.field_70160_al = true;
			float d = MathHelper.func_76133_a(dx * dx + dz * dz);
			this.field_70159_w /= 2.0D;
			this.field_70181_x /= 2.0D;
			this.field_70179_y /= 2.0D;
			this.field_70159_w -= dx / d * 0.4F;
			this.field_70181_x += 0.4F;
			this.field_70179_y -= dz / d * 0.4F;
			if (this.field_70181_x > 0.4000000059604645D) this.field_70181_x = 0.4000000059604645D;
		}
	}

	protected void func_70665_d(DamageSource source, float amount)
	{
		if (this.func_85032_ar()) return;
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		amount = MinecraftForge.EVENT_BUS.post(event) ? 0.0F : event.ammount;
		if (amount <= 0.0F) return;
		amount = this.func_70655_b(source, amount);
		amount = this.func_70672_c(source, amount);
		float absorbed = Math.max(amount - this.func_110139_bj(), 0.0F);
		this.func_110149_m(this.func_110139_bj() - (amount - absorbed));
		if (absorbed != 0.0F)
		{
			// No combat tracker entry is made, unlike Minecraft, where that entry feeds death
			// messages.
			this.func_70606_j(this.func_110143_aJ() - absorbed);
		}
	}

	public int func_70658_aO()
	{
		int total = 0;
		for (int i = 1; i <= 4; ++i)
		{
			ItemStack s = this.func_71124_b(i);
			if (s != null && s.func_77973_b() instanceof ItemArmor) total += ((ItemArmor)s.func_77973_b()).field_77879_b;
		}
		return total;
	}

	protected void func_70675_k(float amount) {}

	protected float func_70655_b(DamageSource source, float amount)
	{
		if (source.func_76363_c()) return amount;
		this.func_70675_k(amount);
		return amount * (25 - this.func_70658_aO()) / 25.0F;
	}

	protected float func_70672_c(DamageSource source, float amount)
	{
		if (this.func_70644_a(Potion.field_76429_m) && source != DamageSource.field_76380_i)
			amount = amount * (25 - (this.amp(Potion.field_76429_m) + 1) * 5) / 25.0F;
		// Protection enchantments are not applied, unlike Minecraft, which reduces damage further
		// after this check.
		return amount <= 0.0F ? 0.0F : amount;
	}

	@Override
	protected void func_70069_a(float distance)
	{
		LivingFallEvent event = new LivingFallEvent(this, distance);
		if (MinecraftForge.EVENT_BUS.post(event)) return;
		distance = event.distance;
		if (distance <= 0.0F) return;
		super.func_70069_a(distance);
		int i = MathHelper.func_76123_f(distance - 3.0F - (this.amp(Potion.field_76430_j) + 1));
		// No fall sound plays, unlike Minecraft.
		if (i > 0) this.func_70097_a(DamageSource.field_76379_h, i);
	}

	public void func_70645_a(DamageSource source)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
		Entity killer = source.func_76346_g();
		if (killer != null) killer.func_70074_a(this);
		this.field_70729_aU = true;
		if (!this.field_70170_p.field_72995_K)
		{
			this.captureDrops = true;
			this.capturedDrops.clear();
			boolean recent = this.field_70718_bc > 0;
			// Looting is always 0 and the doMobLoot rule is not checked, unlike Minecraft, which
			// takes looting from a player killer's weapon and skips drops when the rule is off.
			this.func_70628_a(recent, 0);
			this.func_82160_b(recent, 0);
			this.captureDrops = false;
			ArrayList<EntityItem> drops = new ArrayList<EntityItem>(this.capturedDrops);
			if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, recent, 0)))
				for (EntityItem item : drops) this.field_70170_p.func_72838_d(item);
		}
		this.field_70170_p.func_72960_a(this, (byte)3);
	}

	protected int func_70693_a(EntityPlayer player) { return 0; }
	protected void func_70628_a(boolean recentlyHit, int looting) {}
	protected void func_82160_b(boolean recentlyHit, int looting) {}

	public boolean func_70685_l(Entity e)
	{
		return this.field_70170_p.func_72933_a(Vec3.func_72443_a(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v), Vec3.func_72443_a(e.field_70165_t, e.field_70163_u + e.func_70047_e(), e.field_70161_v)) == null;
	}

	public Vec3 func_70666_h(float partial)
	{
		if (partial == 1.0F) return Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		return Vec3.func_72443_a(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partial, this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partial, this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partial);
	}

	public MovingObjectPosition func_70614_a(double reach, float partial)
	{
		Vec3 eye = this.func_70666_h(partial);
		eye = eye.func_72441_c(0.0D, this.func_70047_e(), 0.0D);
		Vec3 look = this.func_70676_i(partial);
		Vec3 end = eye.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
		return this.field_70170_p.func_147447_a(eye, end, false, false, true);
	}

	@Override
	public void func_70014_b(NBTTagCompound tag)
	{
		// Attributes are not saved or read back, unlike Minecraft.
		tag.func_74776_a("HealF", this.func_110143_aJ());
		tag.func_74777_a("Health", (short)Math.ceil(this.func_110143_aJ()));
		tag.func_74777_a("HurtTime", (short)this.field_70737_aN);
		tag.func_74777_a("DeathTime", (short)this.field_70725_aQ);
		tag.func_74776_a("AbsorptionAmount", this.func_110139_bj());
		if (!this.field_70713_bf.isEmpty())
		{
			net.minecraft.nbt.NBTTagList list = new net.minecraft.nbt.NBTTagList();
			for (PotionEffect e : this.field_70713_bf.values()) list.func_74742_a(e.func_82719_a(new NBTTagCompound()));
			tag.func_74782_a("ActiveEffects", list);
		}
	}

	@Override
	public void func_70037_a(NBTTagCompound tag)
	{
		this.func_110149_m(tag.func_74760_g("AbsorptionAmount"));
		if (tag.func_74764_b("ActiveEffects"))
		{
			net.minecraft.nbt.NBTTagList list = tag.func_150295_c("ActiveEffects", 10);
			for (int i = 0; i < list.func_74745_c(); ++i)
			{
				PotionEffect e = PotionEffect.func_82722_b(list.func_150305_b(i));
				if (e != null) this.field_70713_bf.put(Integer.valueOf(e.func_76456_a()), e);
			}
		}
		if (tag.func_74764_b("HealF")) this.func_70606_j(tag.func_74760_g("HealF"));
		else if (tag.func_74764_b("Health")) this.func_70606_j(tag.func_74765_d("Health"));
		this.field_70737_aN = tag.func_74765_d("HurtTime");
		this.field_70725_aQ = tag.func_74765_d("DeathTime");
	}
}
