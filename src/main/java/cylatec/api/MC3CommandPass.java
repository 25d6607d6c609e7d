package cylatec.api;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.data.LockOn;
import cylatec.api.type.VisorType;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The mod's public ability interface. The mod sets {@link #instance} when it starts; other mods
 * call through it.
 */
public abstract class MC3CommandPass
{
	public static MC3CommandPass instance;
	
	/** Holds the entity in place for at least the given ticks. */
	public abstract void freeze(EntityLivingBase entity, int ticks);
	
	/** Sets the freeze to exactly the given ticks; 0 clears it. */
	public abstract void freezeForced(EntityLivingBase entity, int ticks);
	
	public abstract boolean hasPhazon(EntityPlayer player);
	
	public abstract boolean hasPED(EntityPlayer player);
	
	public abstract boolean hasVaria(EntityPlayer player);
	
	public abstract boolean hasGravity(EntityPlayer player);
	
	public abstract boolean hasDark(EntityPlayer player);
	
	public abstract boolean hasLight(EntityPlayer player);
	
	public abstract boolean wearingSuit(EntityPlayer player);
	
	public abstract LockOn getLockOn(EntityPlayer player);
	
	public abstract void setLockOn(EntityPlayer player, LockOn lock);
	
	@SideOnly(Side.CLIENT)
	public abstract VisorType getVisorMode();
	
	public abstract void setHypermodeVals();
}
