// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.IMob;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityDragon extends EntityLiving implements IEntityMultiPart, IMob
{
	public EntityDragonPart field_70986_h;

	public EntityDragon(World world)
	{
		super(world);
		this.field_70986_h = new EntityDragonPart(this, "head", 6.0F, 6.0F);
		this.func_70105_a(16.0F, 8.0F);
	}

	public World func_82194_d() { return this.field_70170_p; }
	/**
	 * Unlike the game, hits on parts other than the head are not cut to a quarter plus one.
	 */
	public boolean func_70965_a(EntityDragonPart part, DamageSource source, float amount) { return this.func_70097_a(source, amount); }
}
