/*
 * Waits in place until its tick count reaches FUSE, then marks itself dead. The client shows a
 * large explosion particle, and the server applies the blast. In the blast, creatures in the grown
 * box are hurt and IEntityDamageSpecific ones may rescale the damage. Each IBlockDamageable in the
 * surrounding cube is also damaged. The tick count is saved, so a reloaded bomb keeps its
 * remaining fuse.
 */
package cylatec.entity.projectile.bomb;

import java.util.List;

import cylatec.api.MetroidDamageSourceIndirect;
import cylatec.api.block.IBlockDamageable;
import cylatec.api.entity.IEntityDamageSpecific;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * A morph-ball bomb. After a one-second fuse it blasts everything within 1.5 blocks: creatures other
 * than its thrower take damage type 2 (bomb), damageable blocks in the 3x3x3 around it are hit, and a thrower caught in
 * the blast is thrown upward (a bomb jump).
 */
public class EntityBomb extends Entity
{
	public static final int FUSE = 20;
	public static final double RADIUS = 1.5D;
	public static final float DAMAGE = 4F;
	public static final int DAMAGE_TYPE = 2;

	private EntityLivingBase thrower;

	public EntityBomb(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
		// noClip lets the bomb sit inside blocks without being pushed out.
		this.field_70145_X = true;
	}

	public EntityBomb(World world, EntityLivingBase thrower, double x, double y, double z)
	{
		this(world);
		this.thrower = thrower;
		this.func_70107_b(x, y, z);
	}

	@Override
	protected void func_70088_a() {}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (field_70173_aa < FUSE) return;
		func_70106_y();
		if (field_70170_p.field_72995_K)
		{
			field_70170_p.func_72869_a("largeexplode", field_70165_t, field_70163_u, field_70161_v, 0D, 0D, 0D);
			return;
		}
		// The 0.25 box is grown by RADIUS on each side, so it reaches about 1.625 blocks from the
		// centre, as a box rather than a sphere.
		List list = field_70170_p.func_72872_a(EntityLivingBase.class, field_70121_D.func_72314_b(RADIUS, RADIUS, RADIUS));
		for (Object obj : list)
		{
			EntityLivingBase entity = (EntityLivingBase)obj;
			if (entity == thrower)
			{
				// Keeps a faster upward motion if the thrower already has one. velocityChanged
				// sends the new motion to the client.
				entity.field_70181_x = Math.max(entity.field_70181_x, 0.6D);
				entity.field_70133_I = true;
				continue;
			}
			float damage = entity instanceof IEntityDamageSpecific ? ((IEntityDamageSpecific)entity).getResultingDamage(DAMAGE_TYPE, DAMAGE) : DAMAGE;
			// A creature that rescales bomb damage to 0 or less takes no hit at all.
			if (damage > 0) entity.func_70097_a(new MetroidDamageSourceIndirect("mc3.bomb", this, thrower, DAMAGE_TYPE), damage);
		}
		int r = 1;
		// Floors the position to block coordinates; with r = 1 the loops visit 27 blocks centred
		// on the bomb's block.
		int bx = MathHelper.func_76128_c(field_70165_t), by = MathHelper.func_76128_c(field_70163_u), bz = MathHelper.func_76128_c(field_70161_v);
		for (int x = bx - r; x <= bx + r; x++) for (int y = by - r; y <= by + r; y++) for (int z = bz - r; z <= bz + r; z++)
		{
			Block block = field_70170_p.func_147439_a(x, y, z);
			if (block instanceof IBlockDamageable)
				((IBlockDamageable)block).damaged(field_70170_p, x, y, z, DAMAGE_TYPE, thrower);
		}
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt)
	{
		field_70173_aa = nbt.func_74762_e("ticksAlive");
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt)
	{
		nbt.func_74768_a("ticksAlive", field_70173_aa);
	}
}
