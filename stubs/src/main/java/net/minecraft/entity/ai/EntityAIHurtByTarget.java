// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIHurtByTarget extends EntityAITarget
{
	public EntityAIHurtByTarget(EntityCreature owner, boolean callHelp)
	{
		super(owner, false);
		this.func_75248_a(1);
	}

	@Override
	public boolean func_75250_a() { return this.func_75296_a(this.field_75299_d.func_70643_av(), false); }

	@Override
	public void func_75249_e() { this.field_75299_d.func_70624_b(this.field_75299_d.func_70643_av()); }
}
