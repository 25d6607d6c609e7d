// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public abstract class EntityMob extends EntityCreature implements IMob
{
	public EntityMob(World world)
	{
		super(world);
		this.field_70728_aV = 5;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (!this.field_70170_p.field_72995_K && this.field_70170_p.field_73013_u == EnumDifficulty.PEACEFUL) this.func_70106_y();
	}

	protected boolean func_70814_o()
	{
		int x = MathHelper.func_76128_c(this.field_70165_t), y = MathHelper.func_76128_c(this.field_70121_D.field_72338_b), z = MathHelper.func_76128_c(this.field_70161_v);
		// The game first rejects spots whose sky light exceeds a random 0 to 31 and treats
		// thunderstorms as darker, and this stub skips both steps.
		return this.field_70170_p.func_72957_l(x, y, z) <= this.field_70146_Z.nextInt(8);
	}

	@Override
	public boolean func_70601_bi()
	{
		return this.field_70170_p.field_73013_u != EnumDifficulty.PEACEFUL && this.func_70814_o() && super.func_70601_bi();
	}
}
