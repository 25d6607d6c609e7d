// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity
{
	private static int nextEntityID;
	private int field_145783_c;
	public double field_70155_l = 1.0D;
	public boolean field_70156_m;
	public Entity field_70153_n;
	public Entity field_70154_o;
	public World field_70170_p;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
	public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
	public boolean field_70122_E, field_70123_F, field_70133_I, field_70134_J;
	public boolean field_70128_L;
	public float field_70129_M;
	public float field_70130_N = 0.6F, field_70131_O = 1.8F;
	public float field_70141_P, field_70140_Q;
	private int nextStep = 1;
	public float field_70143_R;
	public double field_70142_S, field_70137_T, field_70136_U;
	public float field_70139_V;
	public float field_70138_W;
	public boolean field_70145_X;
	public float field_70144_Y;
	public Random field_70146_Z = new Random();
	public int field_70173_aa;
	private int fire;
	public boolean field_70171_ac;
	public int field_70172_ad;
	public boolean field_70178_ae;
	public DataWatcher field_70180_af;
	public boolean field_70158_ak;
	public boolean field_70160_al;
	public int field_71088_bW;
	public int field_71093_bK;
	public Entity.EnumEntitySize field_70168_am = Entity.EnumEntitySize.SIZE_2;
	protected UUID field_96093_i = UUID.randomUUID();
	private NBTTagCompound customEntityData;
	public boolean captureDrops;
	public java.util.ArrayList<EntityItem> capturedDrops = new java.util.ArrayList<EntityItem>();
	private final Map<String, IExtendedEntityProperties> extendedProperties = new HashMap<String, IExtendedEntityProperties>();

	public Entity(World world)
	{
		this.field_145783_c = nextEntityID++;
		this.field_70170_p = world;
		this.func_70107_b(0.0D, 0.0D, 0.0D);
		if (world != null) this.field_71093_bK = world.field_73011_w.field_76574_g;
		this.field_70180_af = new DataWatcher(this);
		this.field_70180_af.func_75682_a(0, Byte.valueOf((byte)0));
		this.field_70180_af.func_75682_a(1, Short.valueOf((short)300));
		this.func_70088_a();
		MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
		for (IExtendedEntityProperties props : this.extendedProperties.values()) props.init(this, world);
	}

	public int func_145782_y() { return this.field_145783_c; }
	public void func_145769_d(int id) { this.field_145783_c = id; }
	public UUID func_110124_au() { return this.field_96093_i; }
	public void func_70029_a(World world) { this.field_70170_p = world; }
	protected abstract void func_70088_a();
	protected abstract void func_70037_a(NBTTagCompound tag);
	protected abstract void func_70014_b(NBTTagCompound tag);
	public DataWatcher func_70096_w() { return this.field_70180_af; }

	public void func_70106_y() { this.field_70128_L = true; }
	public boolean func_70089_S() { return !this.field_70128_L; }

	/**
	 * Widening never moves the entity here, unlike Minecraft, which on the server shifts it in x
	 * and z by the width gained once it has ticked.
	 */
	protected void func_70105_a(float width, float height)
	{
		this.field_70130_N = width;
		this.field_70131_O = height;
		this.field_70121_D.field_72336_d = this.field_70121_D.field_72340_a + width;
		this.field_70121_D.field_72334_f = this.field_70121_D.field_72339_c + width;
		this.field_70121_D.field_72337_e = this.field_70121_D.field_72338_b + height;
		float w = width % 2.0F;
		this.field_70168_am = w < 0.375F ? EnumEntitySize.SIZE_1 : w < 0.75F ? EnumEntitySize.SIZE_2 : w < 1.0F ? EnumEntitySize.SIZE_3
				: w < 1.375F ? EnumEntitySize.SIZE_4 : w < 1.75F ? EnumEntitySize.SIZE_5 : EnumEntitySize.SIZE_6;
	}

	protected void func_70101_b(float yaw, float pitch)
	{
		this.field_70177_z = yaw % 360.0F;
		this.field_70125_A = pitch % 360.0F;
	}

	public void func_70107_b(double x, double y, double z)
	{
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		float hw = this.field_70130_N / 2.0F;
		double minY = y - this.field_70129_M + this.field_70139_V;
		this.field_70121_D.func_72324_b(x - hw, minY, z - hw, x + hw, minY + this.field_70131_O, z + hw);
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{
		this.field_70169_q = this.field_70165_t = x;
		this.field_70167_r = this.field_70163_u = y;
		this.field_70166_s = this.field_70161_v = z;
		this.field_70126_B = this.field_70177_z = yaw;
		this.field_70127_C = this.field_70125_A = pitch;
		this.func_70107_b(x, y, z);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		this.field_70142_S = this.field_70169_q = this.field_70165_t = x;
		this.field_70137_T = this.field_70167_r = this.field_70163_u = y + this.field_70129_M;
		this.field_70136_U = this.field_70166_s = this.field_70161_v = z;
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	/** Client side position update (interpolation in vanilla; set directly here). */
	public void func_70056_a(double x, double y, double z, float yaw, float pitch, int steps)
	{
		this.func_70107_b(x, y, z);
		this.func_70101_b(yaw, pitch);
	}

	public void func_70071_h_() { this.func_70030_z(); }

	public void func_70030_z()
	{
		if (this.field_70154_o != null && this.field_70154_o.field_70128_L) this.field_70154_o = null;
		this.field_70141_P = this.field_70140_Q;
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		this.field_70127_C = this.field_70125_A;
		this.field_70126_B = this.field_70177_z;
		if (this.field_71088_bW > 0) --this.field_71088_bW;
		this.field_70171_ac = this.func_70072_I();
		if (this.field_70171_ac) { this.field_70143_R = 0.0F; this.func_70066_B(); }
		if (this.field_70170_p.field_72995_K) this.fire = 0;
		else if (this.fire > 0)
		{
			if (this.field_70178_ae) { this.fire -= 4; if (this.fire < 0) this.fire = 0; }
			else { if (this.fire % 20 == 0) this.func_70097_a(DamageSource.field_76370_b, 1.0F); --this.fire; }
		}
		// Lava here sets even fire-immune entities alight and leaves the fall distance alone,
		// unlike Minecraft, which ignites only entities that are not immune and halves their fall
		// distance.
		if (this.func_70058_J()) { this.func_70015_d(15); if (!this.field_70178_ae) this.func_70097_a(DamageSource.field_76371_c, 4.0F); }
		if (this.field_70163_u < -64.0D) this.func_70106_y();
		if (!this.field_70170_p.field_72995_K) this.func_70052_a(0, this.fire > 0);
	}

	public void func_70091_d(double dx, double dy, double dz)
	{
		if (this.field_70145_X)
		{
			this.field_70121_D.func_72317_d(dx, dy, dz);
		}
		else
		{
			if (this.field_70134_J) { this.field_70134_J = false; dx *= 0.25D; dy *= 0.05D; dz *= 0.25D; this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D; }
			double ox = dx, oy = dy, oz = dz;
			// Blocked motion never steps up onto a ledge here, although the step height field
			// exists, and sneaking players are not held at block edges; Minecraft retries the move
			// raised by the step height and keeps sneaking players from walking off.
			List<AxisAlignedBB> boxes = this.field_70170_p.func_72945_a(this, this.field_70121_D.func_72321_a(dx, dy, dz));
			for (AxisAlignedBB b : boxes) dy = b.func_72323_b(this.field_70121_D, dy);
			this.field_70121_D.func_72317_d(0.0D, dy, 0.0D);
			for (AxisAlignedBB b : boxes) dx = b.func_72316_a(this.field_70121_D, dx);
			this.field_70121_D.func_72317_d(dx, 0.0D, 0.0D);
			for (AxisAlignedBB b : boxes) dz = b.func_72322_c(this.field_70121_D, dz);
			this.field_70121_D.func_72317_d(0.0D, 0.0D, dz);
			this.field_70123_F = ox != dx || oz != dz;
			this.field_70122_E = oy != dy && oy < 0.0D;
			this.func_70064_a(dy, this.field_70122_E);
			if (ox != dx) this.field_70159_w = 0.0D;
			if (oy != dy) this.field_70181_x = 0.0D;
			if (oz != dz) this.field_70179_y = 0.0D;
			double mx = this.field_70165_t, mz = this.field_70161_v;
			this.field_70165_t = (this.field_70121_D.field_72340_a + this.field_70121_D.field_72336_d) / 2.0D;
			this.field_70163_u = this.field_70121_D.field_72338_b + this.field_70129_M - this.field_70139_V;
			this.field_70161_v = (this.field_70121_D.field_72339_c + this.field_70121_D.field_72334_f) / 2.0D;
			if (this.func_70041_e_() && this.field_70154_o == null)
			{
				this.field_70140_Q += (float)(MathHelper.func_76133_a((this.field_70165_t - mx) * (this.field_70165_t - mx) + (this.field_70161_v - mz) * (this.field_70161_v - mz)) * 0.6D);
				// Each step (a walked block) tells the block under the entity (onEntityWalking).
				int bx = MathHelper.func_76128_c(this.field_70165_t), by = MathHelper.func_76128_c(this.field_70163_u - 0.2D - this.field_70129_M), bz = MathHelper.func_76128_c(this.field_70161_v);
				Block under = this.field_70170_p.func_147439_a(bx, by, bz);
				// No step sound plays here, unlike Minecraft, which plays one before telling the
				// block.
				if (this.field_70140_Q > this.nextStep && under.func_149688_o() != Material.field_151579_a)
				{
					this.nextStep = (int)this.field_70140_Q + 1;
					under.func_149724_b(this.field_70170_p, bx, by, bz, this);
				}
			}
			// Moving through fire or lava blocks deals no burn damage here, unlike Minecraft,
			// which hurts an entity touching them and sets it alight if it is dry.
			this.func_145775_I();
			return;
		}
		this.field_70165_t = (this.field_70121_D.field_72340_a + this.field_70121_D.field_72336_d) / 2.0D;
		this.field_70163_u = this.field_70121_D.field_72338_b + this.field_70129_M - this.field_70139_V;
		this.field_70161_v = (this.field_70121_D.field_72339_c + this.field_70121_D.field_72334_f) / 2.0D;
	}

	/** Tells each block the entity's box touches (onEntityCollidedWithBlock). */
	protected void func_145775_I()
	{
		AxisAlignedBB bb = this.field_70121_D;
		for (int x = MathHelper.func_76128_c(bb.field_72340_a + 0.001D); x <= MathHelper.func_76128_c(bb.field_72336_d - 0.001D); ++x)
			for (int y = MathHelper.func_76128_c(bb.field_72338_b + 0.001D); y <= MathHelper.func_76128_c(bb.field_72337_e - 0.001D); ++y)
				for (int z = MathHelper.func_76128_c(bb.field_72339_c + 0.001D); z <= MathHelper.func_76128_c(bb.field_72334_f - 0.001D); ++z)
					this.field_70170_p.func_147439_a(x, y, z).func_149670_a(this.field_70170_p, x, y, z, this);
	}

	protected void func_70064_a(double dy, boolean onGround)
	{
		if (onGround)
		{
			if (this.field_70143_R > 0.0F) { this.func_70069_a(this.field_70143_R); this.field_70143_R = 0.0F; }
		}
		else if (dy < 0.0D) this.field_70143_R = (float)(this.field_70143_R - dy);
	}

	protected void func_70069_a(float distance)
	{
		if (this.field_70153_n != null) this.field_70153_n.func_70069_a(distance);
	}

	/**
	 * Flowing water never pushes the entity here, unlike Minecraft, whose water check also speeds
	 * the entity along with the current.
	 */
	public boolean func_70072_I() { return this.isInMaterial(Material.field_151586_h); }
	public boolean func_70090_H() { return this.field_70171_ac; }
	/**
	 * Lava is looked for in the full box here, unlike Minecraft, which first shrinks the box by
	 * 0.1 sideways and 0.4 vertically.
	 */
	public boolean func_70058_J() { return this.isInMaterial(Material.field_151587_i); }

	private boolean isInMaterial(Material m)
	{
		AxisAlignedBB bb = this.field_70121_D;
		for (int x = MathHelper.func_76128_c(bb.field_72340_a); x < MathHelper.func_76128_c(bb.field_72336_d + 1.0D); ++x)
			for (int y = MathHelper.func_76128_c(bb.field_72338_b); y < MathHelper.func_76128_c(bb.field_72337_e + 1.0D); ++y)
				for (int z = MathHelper.func_76128_c(bb.field_72339_c); z < MathHelper.func_76128_c(bb.field_72334_f + 1.0D); ++z)
					if (this.field_70170_p.func_147439_a(x, y, z).func_149688_o() == m) return true;
		return false;
	}

	public boolean func_70094_T()
	{
		// Only the block at eye height on the centre line is tested here, unlike Minecraft, which
		// tests eight points spread over the box width around the eyes.
		int x = MathHelper.func_76128_c(this.field_70165_t), y = MathHelper.func_76128_c(this.field_70163_u + this.func_70047_e()), z = MathHelper.func_76128_c(this.field_70161_v);
		return this.field_70170_p.func_147439_a(x, y, z).func_149721_r();
	}

	public void func_70060_a(float strafe, float forward, float friction)
	{
		float f = strafe * strafe + forward * forward;
		if (f >= 1.0E-4F)
		{
			f = MathHelper.func_76129_c(f);
			if (f < 1.0F) f = 1.0F;
			f = friction / f;
			strafe *= f;
			forward *= f;
			float s = MathHelper.func_76126_a(this.field_70177_z * (float)Math.PI / 180.0F);
			float c = MathHelper.func_76134_b(this.field_70177_z * (float)Math.PI / 180.0F);
			this.field_70159_w += strafe * c - forward * s;
			this.field_70179_y += forward * c + strafe * s;
		}
	}

	public void func_70024_g(double x, double y, double z)
	{
		this.field_70159_w += x;
		this.field_70181_x += y;
		this.field_70179_y += z;
		this.field_70160_al = true;
	}

	protected void func_70018_K() { this.field_70133_I = true; }

	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (this.func_85032_ar()) return false;
		this.func_70018_K();
		return false;
	}

	public boolean func_85032_ar() { return false; }
	public boolean func_70067_L() { return false; }
	public boolean func_70104_M() { return false; }
	public AxisAlignedBB func_70114_g(Entity other) { return null; }
	public AxisAlignedBB func_70046_E() { return null; }
	public float func_70111_Y() { return 0.1F; }
	protected boolean func_70041_e_() { return true; }
	public boolean func_145773_az() { return false; }
	public boolean func_90999_ad() { return this.func_70027_ad(); }
	public float func_70053_R() { return this.field_70131_O / 2.0F; }
	public float func_70047_e() { return 0.0F; }
	public boolean func_70075_an() { return true; }
	public void func_70100_b_(EntityPlayer player) {}
	public boolean func_130002_c(EntityPlayer player) { return false; }
	public boolean canRiderInteract() { return false; }
	public UUID getPersistentID() { return this.field_96093_i; }
	public void func_70103_a(byte state) {}
	public void func_70074_a(EntityLivingBase killed) {}
	public boolean shouldRenderInPass(int pass) { return pass == 0; }
	public boolean func_70112_a(double distSq)
	{
		double d = this.field_70121_D.func_72320_b() * 64.0D * this.field_70155_l;
		return distSq < d * d;
	}
	public boolean func_145770_h(double x, double y, double z)
	{
		double dx = this.field_70165_t - x, dy = this.field_70163_u - y, dz = this.field_70161_v - z;
		return this.func_70112_a(dx * dx + dy * dy + dz * dz);
	}
	/**
	 * Full sky and block light are always returned here, unlike Minecraft, which reads the light
	 * at the entity's position.
	 */
	public int func_70070_b(float partial) { return 15 << 20 | 15 << 4; }

	public void func_70108_f(Entity other)
	{
		if (other.field_70153_n == this || other.field_70154_o == this) return;
		double dx = other.field_70165_t - this.field_70165_t, dz = other.field_70161_v - this.field_70161_v;
		double d = Math.max(Math.abs(dx), Math.abs(dz));
		if (d >= 0.01D)
		{
			d = MathHelper.func_76133_a(d);
			dx = dx / d * Math.min(1.0D, 1.0D / d) * 0.05D * (1.0F - this.field_70144_Y);
			dz = dz / d * Math.min(1.0D, 1.0D / d) * 0.05D * (1.0F - this.field_70144_Y);
			this.func_70024_g(-dx, 0.0D, -dz);
			other.func_70024_g(dx, 0.0D, dz);
		}
	}

	public double func_70011_f(double x, double y, double z) { return Math.sqrt(this.func_70092_e(x, y, z)); }
	public double func_70092_e(double x, double y, double z)
	{
		double dx = this.field_70165_t - x, dy = this.field_70163_u - y, dz = this.field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}
	public double func_70068_e(Entity e) { return this.func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v); }

	public Vec3 func_70040_Z() { return this.func_70676_i(1.0F); }
	public Vec3 func_70676_i(float partial)
	{
		float yaw = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * partial;
		float pitch = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * partial;
		float c = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
		float s = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
		float pc = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		return Vec3.func_72443_a(s * pc, MathHelper.func_76126_a(-pitch * 0.017453292F), c * pc);
	}

	public boolean func_70027_ad() { return !this.field_70178_ae && (this.fire > 0 || this.field_70170_p.field_72995_K && this.func_70083_f(0)); }
	/**
	 * Fire Protection does not shorten the burn here, unlike Minecraft, which scales the time by
	 * that enchantment.
	 */
	public void func_70015_d(int seconds) { if (this.fire < seconds * 20) this.fire = seconds * 20; }
	public void func_70066_B() { this.fire = 0; }
	public final boolean func_70045_F() { return this.field_70178_ae; }
	public boolean func_70115_ae() { return this.field_70154_o != null; }
	public boolean func_70093_af() { return this.func_70083_f(1); }
	public void func_70095_a(boolean b) { this.func_70052_a(1, b); }
	public boolean func_70051_ag() { return this.func_70083_f(3); }
	public void func_70031_b(boolean b) { this.func_70052_a(3, b); }
	public boolean func_82150_aj() { return this.func_70083_f(5); }
	public boolean func_70083_f(int flag) { return (this.field_70180_af.func_75683_a(0) & 1 << flag) != 0; }
	public void func_70052_a(int flag, boolean on)
	{
		byte b = this.field_70180_af.func_75683_a(0);
		this.field_70180_af.func_75692_b(0, Byte.valueOf((byte)(on ? b | 1 << flag : b & ~(1 << flag))));
	}

	public void func_70078_a(Entity mount)
	{
		if (mount == null)
		{
			if (this.field_70154_o != null)
			{
				this.func_70012_b(this.field_70154_o.field_70165_t, this.field_70154_o.field_70121_D.field_72338_b + this.field_70154_o.field_70131_O, this.field_70154_o.field_70161_v, this.field_70177_z, this.field_70125_A);
				this.field_70154_o.field_70153_n = null;
			}
			this.field_70154_o = null;
			return;
		}
		// Mounting an entity that already rides this one, directly or further up the chain, is not
		// refused here, unlike Minecraft, which returns without mounting.
		if (this.field_70154_o != null) this.field_70154_o.field_70153_n = null;
		this.field_70154_o = mount;
		mount.field_70153_n = this;
	}

	public void func_70098_U()
	{
		if (this.field_70154_o.field_70128_L) { this.field_70154_o = null; return; }
		this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
		this.func_70071_h_();
		if (this.field_70154_o != null) this.field_70154_o.func_70043_V();
	}

	public void func_70043_V()
	{
		if (this.field_70153_n != null) this.field_70153_n.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v);
	}

	public double func_70042_X() { return this.field_70131_O * 0.75D; }
	public double func_70033_W() { return this.field_70129_M; }

	public void func_85030_a(String sound, float volume, float pitch) { this.field_70170_p.func_72956_a(this, sound, volume, pitch); }

	public EntityItem func_70099_a(ItemStack stack, float yOff)
	{
		if (stack.field_77994_a == 0 || stack.func_77973_b() == null) return null;
		EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + yOff, this.field_70161_v, stack);
		item.field_145804_b = 10;
		if (this.captureDrops) this.capturedDrops.add(item);
		else this.field_70170_p.func_72838_d(item);
		return item;
	}

	public String func_70022_Q() { return EntityList.func_75621_b(this); }

	public String func_70005_c_()
	{
		String s = EntityList.func_75621_b(this);
		if (s == null) s = "generic";
		return net.minecraft.util.StatCollector.func_74838_a("entity." + s + ".name");
	}

	/**
	 * Air and portal cooldown are not written here, and the reader below does not read them,
	 * unlike Minecraft, which saves and loads both.
	 */
	public void func_70109_d(NBTTagCompound tag)
	{
		tag.func_74782_a("Pos", this.doubles(this.field_70165_t, this.field_70163_u + this.field_70139_V, this.field_70161_v));
		tag.func_74782_a("Motion", this.doubles(this.field_70159_w, this.field_70181_x, this.field_70179_y));
		NBTTagList rot = new NBTTagList();
		rot.func_74742_a(new NBTTagFloat(this.field_70177_z));
		rot.func_74742_a(new NBTTagFloat(this.field_70125_A));
		tag.func_74782_a("Rotation", rot);
		tag.func_74776_a("FallDistance", this.field_70143_R);
		tag.func_74777_a("Fire", (short)this.fire);
		tag.func_74757_a("OnGround", this.field_70122_E);
		tag.func_74768_a("Dimension", this.field_71093_bK);
		tag.func_74772_a("UUIDMost", this.field_96093_i.getMostSignificantBits());
		tag.func_74772_a("UUIDLeast", this.field_96093_i.getLeastSignificantBits());
		if (this.customEntityData != null) tag.func_74782_a("ForgeData", this.customEntityData);
		for (IExtendedEntityProperties props : this.extendedProperties.values()) props.saveNBTData(tag);
		this.func_70014_b(tag);
	}

	public boolean func_70039_c(NBTTagCompound tag)
	{
		String s = this.func_70022_Q();
		if (this.field_70128_L || s == null || this.field_70153_n != null) return false;
		tag.func_74778_a("id", s);
		this.func_70109_d(tag);
		return true;
	}

	public void func_70020_e(NBTTagCompound tag)
	{
		NBTTagList pos = tag.func_150295_c("Pos", 6);
		NBTTagList motion = tag.func_150295_c("Motion", 6);
		NBTTagList rot = tag.func_150295_c("Rotation", 5);
		// A motion component larger than 10 is kept here, unlike Minecraft, which sets such a
		// component to zero on load.
		this.field_70159_w = motion.func_150309_d(0);
		this.field_70181_x = motion.func_150309_d(1);
		this.field_70179_y = motion.func_150309_d(2);
		this.field_70169_q = this.field_70142_S = this.field_70165_t = pos.func_150309_d(0);
		this.field_70167_r = this.field_70137_T = this.field_70163_u = pos.func_150309_d(1);
		this.field_70166_s = this.field_70136_U = this.field_70161_v = pos.func_150309_d(2);
		this.field_70126_B = this.field_70177_z = rot.func_150308_e(0);
		this.field_70127_C = this.field_70125_A = rot.func_150308_e(1);
		this.field_70143_R = tag.func_74760_g("FallDistance");
		this.fire = tag.func_74765_d("Fire");
		this.field_70122_E = tag.func_74767_n("OnGround");
		this.field_71093_bK = tag.func_74762_e("Dimension");
		if (tag.func_74764_b("UUIDMost")) this.field_96093_i = new UUID(tag.func_74763_f("UUIDMost"), tag.func_74763_f("UUIDLeast"));
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		this.func_70101_b(this.field_70177_z, this.field_70125_A);
		if (tag.func_74764_b("ForgeData")) this.customEntityData = tag.func_74775_l("ForgeData");
		for (IExtendedEntityProperties props : this.extendedProperties.values()) props.loadNBTData(tag);
		this.func_70037_a(tag);
	}

	private NBTTagList doubles(double... values)
	{
		NBTTagList list = new NBTTagList();
		for (double d : values) list.func_74742_a(new NBTTagDouble(d));
		return list;
	}

	public void func_82149_j(Entity other)
	{
		NBTTagCompound tag = new NBTTagCompound();
		other.func_70109_d(tag);
		this.func_70020_e(tag);
		this.field_71088_bW = other.field_71088_bW;
	}

	public NBTTagCompound getEntityData()
	{
		if (this.customEntityData == null) this.customEntityData = new NBTTagCompound();
		return this.customEntityData;
	}

	public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties)
	{
		// A null identifier is not replaced by the class name of the properties, as Forge does.
		if (identifier == null) identifier = "";
		if (this.extendedProperties.containsKey(identifier))
		{
			int i = 1;
			while (this.extendedProperties.containsKey(identifier + i)) ++i;
			identifier = identifier + i;
		}
		this.extendedProperties.put(identifier, properties);
		return identifier;
	}

	public IExtendedEntityProperties getExtendedProperties(String identifier) { return this.extendedProperties.get(identifier); }

	@Override
	public boolean equals(Object o) { return o instanceof Entity && ((Entity)o).field_145783_c == this.field_145783_c; }
	@Override
	public int hashCode() { return this.field_145783_c; }

	public static enum EnumEntitySize
	{
		SIZE_1, SIZE_2, SIZE_3, SIZE_4, SIZE_5, SIZE_6;
	}
}
