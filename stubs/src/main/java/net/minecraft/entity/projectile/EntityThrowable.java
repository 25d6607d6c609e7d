// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity implements IProjectile
{
	/**
	 * Never set true in this stub, which has no stuck-in-block phase; in the game that phase stops
	 * the motion and despawns the throwable after a while.
	 */
	protected boolean field_70193_a;
	public int field_70191_b;
	private EntityLivingBase field_70192_c;
	private int field_70195_i;

	public EntityThrowable(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityThrowable(World world, EntityLivingBase thrower)
	{
		super(world);
		this.field_70192_c = thrower;
		this.func_70105_a(0.25F, 0.25F);
		this.func_70012_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A);
		this.field_70165_t -= MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * 0.16F;
		this.field_70163_u -= 0.10000000149011612D;
		this.field_70161_v -= MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * 0.16F;
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		this.field_70129_M = 0.0F;
		float f = 0.4F;
		this.field_70159_w = -MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI) * f;
		this.field_70179_y = MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI) * f;
		this.field_70181_x = -MathHelper.func_76126_a((this.field_70125_A + this.func_70183_g()) / 180.0F * (float)Math.PI) * f;
		this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, this.func_70182_d(), 1.0F);
	}

	public EntityThrowable(World world, double x, double y, double z)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
		this.func_70107_b(x, y, z);
		this.field_70129_M = 0.0F;
	}

	@Override
	protected void func_70088_a() {}
	protected float func_70182_d() { return 1.5F; }
	protected float func_70183_g() { return 0.0F; }
	protected float func_70185_h() { return 0.03F; }
	protected abstract void func_70184_a(MovingObjectPosition hit);

	public void func_70186_c(double x, double y, double z, float speed, float inaccuracy)
	{
		float len = MathHelper.func_76133_a(x * x + y * y + z * z);
		x /= len; y /= len; z /= len;
		x += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
		y += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
		z += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
		this.field_70159_w = x * speed;
		this.field_70181_x = y * speed;
		this.field_70179_y = z * speed;
		float h = MathHelper.func_76133_a(x * x + z * z);
		this.field_70126_B = this.field_70177_z = (float)(Math.atan2(x, z) * 180.0D / Math.PI);
		this.field_70127_C = this.field_70125_A = (float)(Math.atan2(y, h) * 180.0D / Math.PI);
	}

	@Override
	public void func_70071_h_()
	{
		this.field_70142_S = this.field_70165_t;
		this.field_70137_T = this.field_70163_u;
		this.field_70136_U = this.field_70161_v;
		super.func_70071_h_();
		if (this.field_70191_b > 0) --this.field_70191_b;
		++this.field_70195_i;
		Vec3 from = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3 to = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		MovingObjectPosition hit = this.field_70170_p.func_72933_a(from, to);
		from = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		to = hit != null ? Vec3.func_72443_a(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c) : Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		if (!this.field_70170_p.field_72995_K)
		{
			Entity nearest = null;
			double best = 0.0D;
			List list = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
			for (Object o : list)
			{
				Entity e = (Entity)o;
				if (!e.func_70067_L() || e == this.field_70192_c && this.field_70195_i < 5) continue;
				AxisAlignedBB bb = e.field_70121_D.func_72314_b(0.3D, 0.3D, 0.3D);
				MovingObjectPosition m = bb.func_72327_a(from, to);
				if (m == null) continue;
				double d = from.func_72438_d(m.field_72307_f);
				if (d < best || best == 0.0D) { nearest = e; best = d; }
			}
			if (nearest != null) hit = new MovingObjectPosition(nearest);
		}
		// A hit on a nether portal block goes to the impact method too; the game sends the
		// throwable into the portal instead.
		if (hit != null) this.func_70184_a(hit);
		this.field_70165_t += this.field_70159_w;
		this.field_70163_u += this.field_70181_x;
		this.field_70161_v += this.field_70179_y;
		float h = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		// Yaw and pitch snap to the new heading here; the game eases them a fifth of the way each
		// tick.
		this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
		this.field_70125_A = (float)(Math.atan2(this.field_70181_x, h) * 180.0D / Math.PI);
		float drag = this.func_70090_H() ? 0.8F : 0.99F;
		this.field_70159_w *= drag;
		this.field_70181_x *= drag;
		this.field_70179_y *= drag;
		this.field_70181_x -= this.func_70185_h();
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	@Override
	public void func_70014_b(NBTTagCompound tag)
	{
		// Only shake and the in-ground flag are saved; the game also saves the stuck block and the
		// thrower's name, so a reloaded throwable here has no thrower.
		tag.func_74774_a("shake", (byte)this.field_70191_b);
		tag.func_74774_a("inGround", (byte)(this.field_70193_a ? 1 : 0));
	}

	@Override
	public void func_70037_a(NBTTagCompound tag)
	{
		this.field_70191_b = tag.func_74771_c("shake") & 255;
		this.field_70193_a = tag.func_74771_c("inGround") == 1;
	}
}
