/*
 * Subclasses pass their kind count. getType and setType wrap watcher slot 16, so the spawn hook,
 * save and load share one value that clients also see.
 */
package cylatec.entity.mob;

import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A mob of several kinds: the kind sits in data watcher 16 and NBT "type", random when it spawns. */
public abstract class EntityTypedMob extends EntityMob
{
	private final int kinds;

	public EntityTypedMob(World world, int kinds)
	{
		super(world);
		this.kinds = kinds;
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// The slot is registered at 0, so a mob that never gets spawn data stays kind 0.
		this.field_70180_af.func_75682_a(16, (byte)0);
	}

	protected byte getType()
	{
		return this.field_70180_af.func_75683_a(16);
	}

	protected void setType(int type)
	{
		// The int is narrowed to a byte, so only values up to 127 keep their meaning.
		this.field_70180_af.func_75692_b(16, (byte)type);
	}

	@Override
	public IEntityLivingData func_110161_a(IEntityLivingData data)
	{
		// nextInt(kinds) yields 0 to kinds-1; a puffer (4 kinds) gets 0 to 3.
		setType(this.field_70146_Z.nextInt(kinds));
		return super.func_110161_a(data);
	}

	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74774_a("type", getType());
	}

	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		// A tag saved without "type" loads as kind 0.
		setType(nbt.func_74771_c("type"));
	}
}
