/*
 * Item contract, built on IItemUpgradable, for a beam weapon whose state is read and written per
 * ItemStack. It covers missile and power bomb counts and their maximums, each with get, set and
 * change calls. It also covers two flags read through getPhazon and getHyper, and the beam type
 * held by the stack.
 */
package cylatec.api.item;

import cylatec.api.type.BeamType;

import net.minecraft.item.ItemStack;

public interface IBeam extends IItemUpgradable
{
	// Missiles
	public int getMissiles(ItemStack stack);
	public void setMissiles(ItemStack stack, int amount);
	public void changeMissiles(ItemStack stack, int amount);
	public int getMaxMissiles(ItemStack stack);
	public void setMaxMissiles(ItemStack stack, int amount);
	public void changeMaxMissiles(ItemStack stack, int amount);
	
	// Power Bombs
	public int getPowerBombs(ItemStack stack);
	public void setPowerBombs(ItemStack stack, int amount);
	public void changePowerBombs(ItemStack stack, int amount);
	public int getMaxPowerBombs(ItemStack stack);
	public void setMaxPowerBombs(ItemStack stack, int amount);
	public void changeMaxPowerBombs(ItemStack stack, int amount);
	
	// Beam mechanics
    public boolean getPhazon(ItemStack stack);
    public boolean getHyper(ItemStack stack);
	public BeamType getBeamType(ItemStack stack);
	public void setBeamType(ItemStack stack, BeamType type);
}
