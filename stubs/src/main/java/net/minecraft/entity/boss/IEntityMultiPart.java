// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.boss;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public interface IEntityMultiPart
{
	World func_82194_d();
	boolean func_70965_a(EntityDragonPart part, DamageSource source, float amount);
}
