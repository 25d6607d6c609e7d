package cylatec.entity.mob;

import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * A spiked plant creature of three kinds (data watcher 16, NBT "type", random when it spawns). It
 * never moves and hurts players that touch it.
 */
public class EntityCacatac extends EntityMob
{
	public EntityCacatac(World world)
	{
		super(world);
		this.func_70105_a(0.9F, 1.3F);
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		this.field_70180_af.func_75682_a(16, (byte)0);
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
		return this.field_70180_af.func_75683_a(16);
	}

	public void setCacatacType(int type)
	{
		this.field_70180_af.func_75692_b(16, (byte)type);
	}

	@Override
	public IEntityLivingData func_110161_a(IEntityLivingData data)
	{
		setCacatacType(this.field_70146_Z.nextInt(3));
		return super.func_110161_a(data);
	}

	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74774_a("type", getCacatacType());
	}

	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		setCacatacType(nbt.func_74771_c("type"));
	}
}
