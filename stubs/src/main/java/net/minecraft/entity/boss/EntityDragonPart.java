// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.boss;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;

public class EntityDragonPart extends Entity
{
	public final IEntityMultiPart field_70259_a;

	public EntityDragonPart(IEntityMultiPart owner, String name, float width, float height)
	{
		super(owner.func_82194_d());
		this.func_70105_a(width, height);
		this.field_70259_a = owner;
	}

	protected void func_70088_a() {}
	protected void func_70037_a(NBTTagCompound tag) {}
	protected void func_70014_b(NBTTagCompound tag) {}
	@Override
	public boolean func_70067_L() { return true; }
	@Override
	public boolean func_70097_a(DamageSource source, float amount) { return this.field_70259_a.func_70965_a(this, source, amount); }
	/**
	 * The game matches a part with its owner in its entity-equality method, not in Object.equals
	 * as here.
	 */
	@Override
	public boolean equals(Object o) { return this == o || o == this.field_70259_a; }
}
