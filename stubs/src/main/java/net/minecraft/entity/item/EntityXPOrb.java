// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityXPOrb extends Entity
{
	public int field_70530_e;

	public EntityXPOrb(World world) { super(world); this.func_70105_a(0.5F, 0.5F); }

	public EntityXPOrb(World world, double x, double y, double z, int value)
	{
		this(world);
		this.func_70107_b(x, y, z);
		this.field_70530_e = value;
	}

	protected void func_70088_a() {}

	@Override
	public void func_70071_h_()
	{
		// Unlike the game, the orb does not move toward the nearest player.
		super.func_70071_h_();
		this.field_70181_x -= 0.029999999329447746D;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		float f = this.field_70122_E ? 0.58800006F : 0.98F;
		this.field_70159_w *= f;
		this.field_70181_x *= 0.9800000190734863D;
		this.field_70179_y *= f;
		if (this.field_70173_aa >= 6000) this.func_70106_y();
	}
	/**
	 * Health and Age are not saved here, though the game saves both.
	 */
	protected void func_70037_a(NBTTagCompound tag) { this.field_70530_e = tag.func_74765_d("Value"); }
	protected void func_70014_b(NBTTagCompound tag) { tag.func_74777_a("Value", (short)this.field_70530_e); }
}
