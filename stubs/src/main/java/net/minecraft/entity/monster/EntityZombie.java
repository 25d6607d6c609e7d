// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/**
 * Unlike the game's zombie, this one has no AI tasks, no daylight burning and no
 * spawn-reinforcement attribute.
 */
public class EntityZombie extends EntityMob
{
	public EntityZombie(World world) { super(world); this.func_70105_a(0.6F, 1.8F); }

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23000000417232513D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		this.field_70180_af.func_75682_a(12, Byte.valueOf((byte)0));
		this.field_70180_af.func_75682_a(13, Byte.valueOf((byte)0));
		this.field_70180_af.func_75682_a(14, Byte.valueOf((byte)0));
	}

	@Override
	public boolean func_70631_g_() { return this.field_70180_af.func_75683_a(12) == 1; }
	public boolean func_82231_m() { return this.field_70180_af.func_75683_a(13) == 1; }
	public boolean func_82230_o() { return this.field_70180_af.func_75683_a(14) == 1; }
}
