package cylatec.api.data;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * One point that can be locked onto, and what kind of lock it gives.
 */
public abstract class LockData
{
	public final double x, y, z;
	public final LockType type;
	
	public LockData(double x, double y, double z, LockType type)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}
	
	/** Draws the icon of a point that can be locked. */
	@SideOnly(Side.CLIENT)
	public abstract void renderIcon(float partialTicks);
	
	/** Draws the icon of the point that is locked. */
	@SideOnly(Side.CLIENT)
	public abstract void renderLockedIcon(float partialTicks);
}
