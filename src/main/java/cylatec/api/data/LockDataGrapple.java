/*
 * Gives grapple points their own pair of HUD textures, but draws them through LockDataNormal's
 * shared quad routine, so both lock kinds get the same size and placement.
 */
package cylatec.api.data;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * A grapple point: a player with a grapple item swings from it.
 */
public class LockDataGrapple extends LockData
{
	/**
	 * ICON marks a point that can be locked, LOCKED the point that is held.
	 */
	private static final ResourceLocation ICON = new ResourceLocation("mc3", "textures/hud/grapple.png");
	private static final ResourceLocation LOCKED = new ResourceLocation("mc3", "textures/hud/grapplelocked.png");
	
	public LockDataGrapple(double x, double y, double z)
	{
		super(x, y, z, LockType.GRAPPLE);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void renderIcon(float partialTicks)
	{
		LockDataNormal.drawIcon(ICON);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void renderLockedIcon(float partialTicks)
	{
		LockDataNormal.drawIcon(LOCKED);
	}
}
