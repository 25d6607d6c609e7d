/*
 * Builds the puffer on EntityTypedMob with four kinds, 10 health and speed 0.15. Every living
 * update damps its fall, and on the server it sends the trail packet to tracking clients. Falls
 * never hurt it. On death the server sends the burst packet and poisons the creatures nearby.
 */
package cylatec.entity.mob;

import java.util.List;

import cylatec.networking.client.ParticlePacket;
import cylatec.utils.Util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * A floating gas bag of four kinds (data watcher 16, NBT "type", random when it spawns). It sinks
 * slowly, trails gas, and bursts into a poison cloud when it dies. Clients draw the gas from
 * ParticlePacket 0 (trail) and 1 (burst).
 */
public class EntityPuffer extends EntityTypedMob
{
	public EntityPuffer(World world)
	{
		super(world, 4);
		this.func_70105_a(1.0F, 1.0F);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.15D);
	}

	public byte getPufferType()
	{
		return getType();
	}

	public void setPufferType(int type)
	{
		setType(type);
	}

	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		// Only downward motion is scaled, so a rise is not slowed; for example, -0.1 becomes -0.06
		// each tick.
		if (this.field_70181_x < 0.0D) this.field_70181_x *= 0.6D;
		// Once every 20 ticks, which is once a second.
		if (!this.field_70170_p.field_72995_K && this.field_70173_aa % 20 == 0)
			Util.sendToAllTracking(new ParticlePacket((byte)0, this.field_70165_t, this.field_70163_u + this.field_70131_O * 0.5D, this.field_70161_v), this);
	}

	@Override
	protected void func_70069_a(float distance) {}

	@Override
	public void func_70645_a(DamageSource source)
	{
		super.func_70645_a(source);
		// Runs only on the server, and only once the super call has set the dead flag.
		if (this.field_70170_p.field_72995_K || !this.field_70729_aU) return;
		Util.sendToAllTracking(new ParticlePacket((byte)1, this.field_70165_t, this.field_70163_u + this.field_70131_O * 0.5D, this.field_70161_v), this);
		// Grows the hitbox 3 blocks each way. Every living entity inside except the puffer gets
		// Poison (amplifier 1) for 100 ticks.
		List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(3.0D, 3.0D, 3.0D));
		for (Object obj : list)
			if (obj != this) ((EntityLivingBase)obj).func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 100, 1));
	}
}
