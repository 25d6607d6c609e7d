// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity;

import net.minecraft.block.material.Material;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.IAnimals;

public enum EnumCreatureType
{
	monster(IMob.class, 70, Material.field_151579_a, false, false),
	creature(IAnimals.class, 10, Material.field_151579_a, true, true),
	ambient(IAnimals.class, 15, Material.field_151579_a, true, false),
	waterCreature(IAnimals.class, 5, Material.field_151586_h, true, false);

	private final Class field_75605_d;
	private final int field_75606_e;

	private EnumCreatureType(Class cls, int max, Material material, boolean peaceful, boolean animal)
	{
		this.field_75605_d = cls;
		this.field_75606_e = max;
	}

	public Class func_75598_a() { return this.field_75605_d; }
	public int func_75601_b() { return this.field_75606_e; }
}
