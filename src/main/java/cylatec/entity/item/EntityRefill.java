package cylatec.entity.item;

import cylatec.api.entity.IEntityPullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A pickup dropped by dying creatures. It pops out, floats down, and is taken by the first player
 * who touches it and can use it. It vanishes after 30 seconds.
 */
public abstract class EntityRefill extends Entity implements IEntityPullable
{
	public EntityRefill(World world)
	{
		super(world);
		this.func_70105_a(0.5F, 0.5F);
	}

	public EntityRefill(World world, double x, double y, double z)
	{
		this(world);
		this.func_70107_b(x, y + 0.5D, z);
		this.field_70159_w = (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D;
		this.field_70181_x = 0.2D;
		this.field_70179_y = (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D;
	}

	/** Gives the refill to the player; false if the player cannot take it now. */
	protected abstract boolean apply(EntityPlayer player);

	@Override
	public boolean canBePulled()
	{
		return true;
	}

	@Override
	protected void func_70088_a() {}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		this.field_70181_x -= 0.02D;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70159_w *= this.field_70122_E ? 0.5D : 0.9D;
		this.field_70181_x *= 0.9D;
		this.field_70179_y *= this.field_70122_E ? 0.5D : 0.9D;
		if (!this.field_70170_p.field_72995_K && this.field_70173_aa > 600) this.func_70106_y();
	}

	@Override
	public void func_70100_b_(EntityPlayer player)
	{
		if (!this.field_70170_p.field_72995_K && !this.field_70128_L && apply(player))
		{
			this.field_70170_p.func_72956_a(player, "random.orb", 0.2F, 1.5F);
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt)
	{
		this.field_70173_aa = nbt.func_74762_e("age");
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt)
	{
		nbt.func_74768_a("age", this.field_70173_aa);
	}
}
