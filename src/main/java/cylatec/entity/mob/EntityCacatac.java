package cylatec.entity.mob;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * A spiked plant creature of three kinds (data watcher 16, NBT "type", random when it spawns). It
 * never moves and hurts players that touch it.
 */
public class EntityCacatac extends EntityTypedMob
{
	public EntityCacatac(World world)
	{
		super(world, 3);
		this.func_70105_a(0.9F, 1.3F);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
	}

	/** Its spikes hurt a player who touches it. */
	@Override
	public void func_70100_b_(EntityPlayer player)
	{
		if (!this.field_70170_p.field_72995_K)
			player.func_70097_a(DamageSource.func_76358_a(this), (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
	}

	public byte getCacatacType()
	{
		return getType();
	}

	public void setCacatacType(int type)
	{
		setType(type);
	}
}
