/*
 * Gives the Tallon metroid a 1x1 hitbox and its texture, and scales its drain down from the attack
 * attribute.
 */
package cylatec.entity.mob.metroid.tallon;

import cylatec.entity.mob.metroid.EntityMetroid;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** The Tallon metroid. While latched it drains a twentieth of its attack damage every tick. */
public class EntityTallonMetroid extends EntityMetroid
{
	public static final ResourceLocation TALLON_METROID = new ResourceLocation("mc3", "textures/entities/metroids/tallon_metroid.png");

	public EntityTallonMetroid(World world)
	{
		super(world);
		this.func_70105_a(1.0F, 1.0F);
	}

	@Override
	public ResourceLocation getTex()
	{
		return TALLON_METROID;
	}

	@Override
	public float getDamage(EntityLivingBase target)
	{
		// For example, attack damage 4 gives 0.2 a tick, which is 4 a second at 20 ticks.
		return (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() / 20F;
	}
}
