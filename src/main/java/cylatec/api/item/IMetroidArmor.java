/*
 * Armour pieces answer ability queries for a stack and its wearer, and keep energy as an int tank
 * count plus a float energy amount, each with get, set and change methods. The energy methods act
 * on the stack alone, except maxEnergyTanks, which also takes the world, so the tank limit can
 * depend on it.
 */
package cylatec.api.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A piece of Metroid armour: its abilities, its energy and energy tanks, and its upgrades.
 */
public interface IMetroidArmor extends IItemUpgradable
{
	// Abilities
	public boolean hasEnergy(ItemStack stack, EntityPlayer player);
	/**
	 * Each ability query takes both the stack and the player, so an implementation can base its
	 * answer on either.
	 */
	public boolean waterBreathing(ItemStack stack, EntityPlayer player);
	public boolean noFallDamage(ItemStack stack, EntityPlayer player);
	public boolean hasVaria(ItemStack stack, EntityPlayer player);
	public boolean hasFireRes(ItemStack stack, EntityPlayer player);
	public boolean hasGravity(ItemStack stack, EntityPlayer player);
	public boolean jumpBoost(ItemStack stack, EntityPlayer player);
	public boolean phazonImmune(ItemStack stack, EntityPlayer player);
	public boolean hasPED(ItemStack stack, EntityPlayer player);
	public boolean hasDarkRes(ItemStack stack, EntityPlayer player);
	public boolean darkImmune(ItemStack stack, EntityPlayer player);
	public boolean canShowHUD(ItemStack stack, EntityPlayer player);
	public boolean isSuit(ItemStack stack, EntityPlayer player);
	/** 0 helmet, 1 chestplate, 2 leggings, 3 boots. */
	public int getArmorSlot(ItemStack stack);
	
	/**
	 * Client-only, since it returns a texture for drawing; it is asked per stack and entity.
	 */
	@SideOnly(Side.CLIENT)
	public ResourceLocation morphballTex(ItemStack stack, EntityPlayer entity);
	
	// Energy
	public int maxEnergyTanks(ItemStack stack, World world);
	/**
	 * Tanks and energy each have a setter, a getter and a changer; changeEnergy alone reports what
	 * it could not take.
	 */
	public void setEnergyTanks(ItemStack stack, int amount);
	public int getEnergyTanks(ItemStack stack);
	public void changeEnergyTanks(ItemStack stack, int amount);
	public float getMaxEnergy(ItemStack stack);
	public void setEnergy(ItemStack stack, float amount);
	public float getEnergy(ItemStack stack);
	/** Returns the part of a drain that could not be taken. */
	public float changeEnergy(ItemStack stack, float amount);
	public void resetEnergy(ItemStack stack);
}
