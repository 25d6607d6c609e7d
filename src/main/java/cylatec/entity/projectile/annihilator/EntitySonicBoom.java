/*
 * Bolt that moves only while its age is under 200 ticks. On its final impact it forces its age to
 * 200 to stop at once, and the server sends that age to tracking clients. It then damages every
 * living entity within 4 blocks except the thrower, with bonus damage to dark mobs.
 */
package cylatec.entity.projectile.annihilator;

import java.util.List;

import cylatec.Settings;
import cylatec.api.entity.projectile.EntityMetroidBolt;
import cylatec.api.util.IntersectData;
import cylatec.networking.client.TicksAlivePacket;
import cylatec.utils.Util;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A sonic boom projectile that stops moving after 200 ticks. Damage is dealt in a 4-block area around its final location,
 * with extra damage to dark mobs.
 */
public class EntitySonicBoom extends EntityMetroidBolt
{
	public ResourceLocation texture = new ResourceLocation("mc3", "textures/entities/shattering.png");
	
	public EntitySonicBoom(World world)
	{
		super(world);
	}

	public EntitySonicBoom(World world, EntityLivingBase thrower)
	{
		super(world, thrower);
	}

	@Override
	public boolean doMovement()
	{
		// onFinalImpact sets the age to 200, so this turns false right after impact as well as at
		// the natural limit.
		return field_70173_aa < 200;
	}

	@Override
	public int damageType()
	{
		// Bits 0, 2, 3, 10 and 11 set: 1 + 4 + 8 + 1024 + 2048 = 3085.
		return 1 << 0 | 1 << 2 | 1 << 3 | 1 << 10 | 1 << 11;
	}

	@Override
	public float beamDamage(Entity entityHit)
	{
		float dam = Settings.annihilatorBeamComboDamage;
		
		if(Settings.darkmobs.contains(entityHit.func_70022_Q()))
		{
			// A configured damage of 20 becomes 30 against a dark mob.
			dam *= 1.5f;
		}
		
		return dam;
	}

	@Override
	public String hitSound()
	{
		return "mc3:annihilator.comboimpact";
	}
	
	@Override
	public float hitSoundVolume()
	{
		return 10.0F;
	}

	@Override
	public int lifetime()
	{
		return 300;
	}

	@Override
	public float getInitialError()
	{
		return 0;
	}

	@Override
	public float beamSpeed()
	{
		return 17.15f;
	}

	@Override
	public void onFinalImpact(IntersectData result)
	{
		// Stopping movement this way relies on doMovement testing the same age counter.
		this.field_70173_aa = 200;
		
		if (!field_70170_p.field_72995_K)
        {
			// Only the server sends the packet, so client copies receive the forced age too and
			// stop in the same place.
			Util.sendToAllTracking(new TicksAlivePacket(this), this);
        }
		
		List<EntityLivingBase> list;
		// Growing the bounding box by 4 on every axis gives a cube; the squared-distance test
		// below trims it to a 4-block sphere measured to each entity's position.
		list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(4D, 4D, 4D));
        list.remove(this.getThrower());
        
        if(field_70170_p.field_72995_K)
        {
        	// On a client the local player is also taken out, so that pass never damages them.
        	list.remove(Minecraft.func_71410_x().field_71439_g);
        }
        
        for (EntityLivingBase entityliving : list)
        {
            double distanceSq = this.func_70068_e(entityliving);

            if (distanceSq <= 16.0D)
            {
                // Clearing the hurt cooldown lets the blast land even on an entity damaged moments
                // before.
                entityliving.field_70172_ad = 0;
                entityliving.func_70097_a(getBeamDamage(), beamDamage(entityliving));
            }
        }
	}
	
}
