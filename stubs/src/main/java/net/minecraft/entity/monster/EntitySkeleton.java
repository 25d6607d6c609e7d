// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntitySkeleton extends EntityMob
{
	public EntitySkeleton(World world) { super(world); }

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		this.field_70180_af.func_75682_a(13, Byte.valueOf((byte)0));
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
	}

	public int func_82202_m() { return this.field_70180_af.func_75683_a(13); }

	public void func_82201_a(int type)
	{
		this.field_70180_af.func_75692_b(13, Byte.valueOf((byte)type));
		this.field_70178_ae = type == 1;
		if (type == 1) this.func_70105_a(0.72F, 2.34F); else this.func_70105_a(0.6F, 1.8F);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		// After reading the type, the game picks the bow or the melee attack task, but no AI tasks
		// are set up here.
		if (tag.func_150297_b("SkeletonType", 99)) this.func_82201_a(tag.func_74771_c("SkeletonType"));
	}

	@Override
	public void func_70014_b(NBTTagCompound tag)
	{
		super.func_70014_b(tag);
		tag.func_74774_a("SkeletonType", (byte)this.func_82202_m());
	}
}
