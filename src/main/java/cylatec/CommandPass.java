/*
 * Answers the suit and status queries declared by MC3CommandPass for players and living entities.
 * Armor checks read the four equipped armor slots and need every piece to be Metroid armor that
 * reports the requested protection. Freeze timers are kept per entity in MC3Data, and lock-on
 * targets per player in MC3DataPlayer. Visor and hypermode calls go to static state in
 * MetroidClientEventHandler. Callers reach these methods through the instance field that the
 * constructor fills, so an object must be built before the API is used.
 */
package cylatec;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MC3CommandPass;
import cylatec.api.data.LockOn;
import cylatec.api.item.IMetroidArmor;
import cylatec.api.type.VisorType;
import cylatec.armor.MetroidArmorHelper;
import cylatec.client.MetroidClientEventHandler;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public final class CommandPass extends MC3CommandPass
{
	/**
	 * Storing this object in the inherited static instance lets API code call into the mod without
	 * a direct reference; each construction overwrites it, so the last object built is the one
	 * used.
	 */
	public CommandPass() {
		instance = this;
	}
	
	/**
	 * Only ever lengthens the timer. With frozen at 40, freeze(e, 20) leaves it at 40 and
	 * freeze(e, 60) sets it to 60, so overlapping freezes never cut one another short.
	 */
	@Override
	public void freeze(EntityLivingBase entity, int ticks)
	{
		MC3Data data = MC3Data.get(entity);
		if(data.frozen < ticks)
			data.frozen = ticks;
	}
	
	/**
	 * Overwrites the timer unconditionally, so unlike freeze it can shorten an active freeze or
	 * end it by passing 0.
	 */
	@Override
	public void freezeForced(EntityLivingBase entity, int ticks)
	{
		MC3Data data = MC3Data.get(entity);
		data.frozen = ticks;
	}
	
	/**
	 * Checks armor slots 0 to 3 in order and returns false at the first slot that is not Metroid
	 * armor or whose item denies phazonImmune. The cast runs only after isMetroidArmor passes,
	 * because || stops at the first true operand. The has* methods below follow the same pattern,
	 * each with a different item query.
	 */
	@Override
	public boolean hasPhazon(EntityPlayer player)
	{
		ItemStack helm = player.func_82169_q(0);
		if(!MetroidArmorHelper.isMetroidArmor(helm) || !((IMetroidArmor)helm.func_77973_b()).phazonImmune(helm, player))
			return false;
		ItemStack chest = player.func_82169_q(1);
		if(!MetroidArmorHelper.isMetroidArmor(chest) || !((IMetroidArmor)chest.func_77973_b()).phazonImmune(chest, player))
			return false;
		ItemStack legs = player.func_82169_q(2);
		if(!MetroidArmorHelper.isMetroidArmor(legs) || !((IMetroidArmor)legs.func_77973_b()).phazonImmune(legs, player))
			return false;
		ItemStack boots = player.func_82169_q(3);
		if(!MetroidArmorHelper.isMetroidArmor(boots) || !((IMetroidArmor)boots.func_77973_b()).phazonImmune(boots, player))
			return false;
		return true;
	}
	
	@Override
	public boolean hasPED(EntityPlayer player)
	{
		ItemStack helm = player.func_82169_q(0);
		if(!MetroidArmorHelper.isMetroidArmor(helm) || !((IMetroidArmor)helm.func_77973_b()).hasPED(helm, player))
			return false;
		ItemStack chest = player.func_82169_q(1);
		if(!MetroidArmorHelper.isMetroidArmor(chest) || !((IMetroidArmor)chest.func_77973_b()).hasPED(chest, player))
			return false;
		ItemStack legs = player.func_82169_q(2);
		if(!MetroidArmorHelper.isMetroidArmor(legs) || !((IMetroidArmor)legs.func_77973_b()).hasPED(legs, player))
			return false;
		ItemStack boots = player.func_82169_q(3);
		if(!MetroidArmorHelper.isMetroidArmor(boots) || !((IMetroidArmor)boots.func_77973_b()).hasPED(boots, player))
			return false;
		return true;
	}
	
	@Override
	public boolean hasVaria(EntityPlayer player)
	{
		ItemStack helm = player.func_82169_q(0);
		if(!MetroidArmorHelper.isMetroidArmor(helm) || !((IMetroidArmor)helm.func_77973_b()).hasVaria(helm, player))
			return false;
		ItemStack chest = player.func_82169_q(1);
		if(!MetroidArmorHelper.isMetroidArmor(chest) || !((IMetroidArmor)chest.func_77973_b()).hasVaria(chest, player))
			return false;
		ItemStack legs = player.func_82169_q(2);
		if(!MetroidArmorHelper.isMetroidArmor(legs) || !((IMetroidArmor)legs.func_77973_b()).hasVaria(legs, player))
			return false;
		ItemStack boots = player.func_82169_q(3);
		if(!MetroidArmorHelper.isMetroidArmor(boots) || !((IMetroidArmor)boots.func_77973_b()).hasVaria(boots, player))
			return false;
		return true;
	}
	
	@Override
	public boolean hasGravity(EntityPlayer player)
	{
		ItemStack helm = player.func_82169_q(0);
		if(!MetroidArmorHelper.isMetroidArmor(helm) || !((IMetroidArmor)helm.func_77973_b()).hasGravity(helm, player))
			return false;
		ItemStack chest = player.func_82169_q(1);
		if(!MetroidArmorHelper.isMetroidArmor(chest) || !((IMetroidArmor)chest.func_77973_b()).hasGravity(chest, player))
			return false;
		ItemStack legs = player.func_82169_q(2);
		if(!MetroidArmorHelper.isMetroidArmor(legs) || !((IMetroidArmor)legs.func_77973_b()).hasGravity(legs, player))
			return false;
		ItemStack boots = player.func_82169_q(3);
		if(!MetroidArmorHelper.isMetroidArmor(boots) || !((IMetroidArmor)boots.func_77973_b()).hasGravity(boots, player))
			return false;
		return true;
	}
	
	/**
	 * Queries hasDarkRes on each piece.
	 */
	@Override
	public boolean hasDark(EntityPlayer player)
	{
		ItemStack helm = player.func_82169_q(0);
		if(!MetroidArmorHelper.isMetroidArmor(helm) || !((IMetroidArmor)helm.func_77973_b()).hasDarkRes(helm, player))
			return false;
		ItemStack chest = player.func_82169_q(1);
		if(!MetroidArmorHelper.isMetroidArmor(chest) || !((IMetroidArmor)chest.func_77973_b()).hasDarkRes(chest, player))
			return false;
		ItemStack legs = player.func_82169_q(2);
		if(!MetroidArmorHelper.isMetroidArmor(legs) || !((IMetroidArmor)legs.func_77973_b()).hasDarkRes(legs, player))
			return false;
		ItemStack boots = player.func_82169_q(3);
		if(!MetroidArmorHelper.isMetroidArmor(boots) || !((IMetroidArmor)boots.func_77973_b()).hasDarkRes(boots, player))
			return false;
		return true;
	}
	
	/**
	 * Queries darkImmune on each piece, not the hasDarkRes that hasDark uses.
	 */
	@Override
	public boolean hasLight(EntityPlayer player)
	{
		ItemStack helm = player.func_82169_q(0);
		if(!MetroidArmorHelper.isMetroidArmor(helm) || !((IMetroidArmor)helm.func_77973_b()).darkImmune(helm, player))
			return false;
		ItemStack chest = player.func_82169_q(1);
		if(!MetroidArmorHelper.isMetroidArmor(chest) || !((IMetroidArmor)chest.func_77973_b()).darkImmune(chest, player))
			return false;
		ItemStack legs = player.func_82169_q(2);
		if(!MetroidArmorHelper.isMetroidArmor(legs) || !((IMetroidArmor)legs.func_77973_b()).darkImmune(legs, player))
			return false;
		ItemStack boots = player.func_82169_q(3);
		if(!MetroidArmorHelper.isMetroidArmor(boots) || !((IMetroidArmor)boots.func_77973_b()).darkImmune(boots, player))
			return false;
		return true;
	}
	
	/**
	 * Uses the isMetroidArmor overload that also takes the player, and checks only that each slot
	 * holds such armor, not any particular upgrade.
	 */
	@Override
	public boolean wearingSuit(EntityPlayer player)
	{
		return
			MetroidArmorHelper.isMetroidArmor(player.func_82169_q(0), player) &&
			MetroidArmorHelper.isMetroidArmor(player.func_82169_q(1), player) &&
			MetroidArmorHelper.isMetroidArmor(player.func_82169_q(2), player) &&
			MetroidArmorHelper.isMetroidArmor(player.func_82169_q(3), player);
	}
	
	/**
	 * getLockOn returns whatever setLockOn last stored in the player's MC3DataPlayer.
	 */
	@Override
	public LockOn getLockOn(EntityPlayer player)
	{
		return MC3DataPlayer.get(player).lock;
	}
	
	@Override
	public void setLockOn(EntityPlayer player, LockOn lock)
	{
		MC3DataPlayer.get(player).lock = lock;
	}
	
	/**
	 * Client-only, because it reads the visor mode that the client event handler holds in a static
	 * field.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public VisorType getVisorMode()
	{
		return MetroidClientEventHandler.visormode;
	}

	@Override
	public void setHypermodeVals() {
		MetroidClientEventHandler.initHypermodeVals();
	}
	
}
