/*
 * Plain lock points carry the NORMAL type and draw one of two textures through drawIcon, which
 * LockDataGrapple also calls with its own textures.
 */
package cylatec.api.data;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

/**
 * A plain lock point: beams aim at it and seekers follow it.
 */
public class LockDataNormal extends LockData
{
	private static final ResourceLocation ICON = new ResourceLocation("mc3", "textures/hud/lock.png");
	private static final ResourceLocation LOCKED = new ResourceLocation("mc3", "textures/hud/locked.png");
	
	public LockDataNormal(double x, double y, double z)
	{
		super(x, y, z, LockType.NORMAL);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void renderIcon(float partialTicks)
	{
		drawIcon(ICON);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void renderLockedIcon(float partialTicks)
	{
		drawIcon(LOCKED);
	}
	
	/** Draws the icon as a unit square centred on the current origin. */
	@SideOnly(Side.CLIENT)
	protected static void drawIcon(ResourceLocation icon)
	{
		// Binds the texture first so the quad samples it; position and scale come from the current
		// matrix, which the caller sets up.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(icon);
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		// The corners span -0.5 to 0.5 on x and y at z 0, with v = 1 at y = 0.5 and v = 0 at y =
		// -0.5, so the picture's top row lands at y = -0.5.
		t.func_78374_a(-0.5D, 0.5D, 0D, 0D, 1D);
		t.func_78374_a(0.5D, 0.5D, 0D, 1D, 1D);
		t.func_78374_a(0.5D, -0.5D, 0D, 1D, 0D);
		t.func_78374_a(-0.5D, -0.5D, 0D, 0D, 0D);
		t.func_78381_a();
	}
}
