package net.minecraft.entity;

import cylatec.MC3MethodBypass;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

/**
 * The mod's own helper placed in Minecraft's package to reach protected members of entities.
 */
public class MC3EntityHelper
{
	/**
	 * Marks the hurt status sent by damageEntity. MC3MethodBypass turns it into a HurtPacket and
	 * gives it no hurt sound.
	 */
	public static final DamageSource sourceTest = new DamageSource("mc3.test");

	/**
	 * Deals damage straight through damageEntity (armour, potions, absorption and the hurt event
	 * apply), skipping the hurt-resistance time, so it can hit every tick. With hurt set, the
	 * entity also flashes red and its attacker becomes its revenge target. Kills it at 0 health.
	 */
	public static void damageEntity(EntityLivingBase entity, DamageSource source, float amount, boolean hurt)
	{
		if (entity.field_70170_p.field_72995_K || entity.func_85032_ar() || entity.field_70128_L || entity.func_110143_aJ() <= 0F)
			return;
		if (entity instanceof EntityPlayer && ((EntityPlayer)entity).field_71075_bZ.field_75102_a && !source.func_76357_e())
			return;
		Entity attacker = source.func_76346_g();
		if (attacker instanceof EntityPlayer)
		{
			entity.field_70718_bc = 100;
			entity.field_70717_bb = (EntityPlayer)attacker;
		}
		entity.func_70665_d(source, amount);
		if (hurt)
		{
			if (attacker instanceof EntityLivingBase && attacker != entity)
				entity.func_70604_c((EntityLivingBase)attacker);
			entity.field_70738_aO = 10;
			entity.field_70737_aN = entity.field_70738_aO;
			entity.field_70739_aP = 0F;
			MC3MethodBypass.setDamaged(entity.field_70170_p, entity, (byte)2, sourceTest);
		}
		if (entity.func_110143_aJ() <= 0F)
			entity.func_70645_a(source);
	}

	public static void setSize(EntityPlayer player, float width, float height)
	{
		player.func_70105_a(width, height);
	}

	public static String getHurtSound(EntityLivingBase living)
	{
		return living.func_70621_aR();
	}
}
