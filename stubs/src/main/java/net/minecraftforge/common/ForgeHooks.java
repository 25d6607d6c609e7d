// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.common;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent.LivingJumpEvent;
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Where the simulation posts Forge's living events, with Forge's signatures. */
public class ForgeHooks
{
	public static int getTotalArmorValue(EntityPlayer player)
	{
		int ret = 0;
		ItemStack[] armor = player.field_71071_by.field_70460_b;
		for (int x = 0; x < armor.length; x++)
		{
			ItemStack stack = armor[x];
			if (stack != null && stack.func_77973_b() instanceof ISpecialArmor)
				ret += ((ISpecialArmor)stack.func_77973_b()).getArmorDisplay(player, stack, x);
			else if (stack != null && stack.func_77973_b() instanceof ItemArmor)
				ret += ((ItemArmor)stack.func_77973_b()).field_77879_b;
		}
		return ret;
	}

	public static boolean onLivingUpdate(EntityLivingBase entity)
	{
		return MinecraftForge.EVENT_BUS.post(new LivingUpdateEvent(entity));
	}

	public static boolean onLivingAttack(EntityLivingBase entity, DamageSource src, float amount)
	{
		return MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(entity, src, amount));
	}

	public static float onLivingHurt(EntityLivingBase entity, DamageSource src, float amount)
	{
		LivingHurtEvent event = new LivingHurtEvent(entity, src, amount);
		return (MinecraftForge.EVENT_BUS.post(event) ? 0 : event.ammount);
	}

	public static boolean onLivingDeath(EntityLivingBase entity, DamageSource src)
	{
		return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity, src));
	}

	public static boolean onLivingDrops(EntityLivingBase entity, DamageSource source, ArrayList<EntityItem> drops, int lootingLevel, boolean recentlyHit, int specialDropValue)
	{
		return MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(entity, source, drops, lootingLevel, recentlyHit, specialDropValue));
	}

	public static float onLivingFall(EntityLivingBase entity, float distance)
	{
		LivingFallEvent event = new LivingFallEvent(entity, distance);
		return (MinecraftForge.EVENT_BUS.post(event) ? 0.0f : event.distance);
	}

	public static void onLivingJump(EntityLivingBase entity)
	{
		MinecraftForge.EVENT_BUS.post(new LivingJumpEvent(entity));
	}
}
