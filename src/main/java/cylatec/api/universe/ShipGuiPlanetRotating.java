/*
 * Places a travelable planet on a circle for the ship screen. The constructor fixes the centre,
 * speed, radius and start angle. getX and getY work out the point for the given partialTicks on
 * each call and store nothing between frames.
 */
package cylatec.api.universe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

/**
 * A travelable planet orbiting (cx, cy) at radius, turning speed radians per tick from angle.
 */
public class ShipGuiPlanetRotating extends ShipGuiPlanet
{
	/**
	 * These fields are public and mutable, and getX and getY read them on every call, so a change
	 * shows from the next frame.
	 */
	public float cx, cy, speed, radius, angle;
	
	@SideOnly(Side.CLIENT)
	public ShipGuiPlanetRotating(String id, int dimension, ResourceLocation icon, float cx, float cy, float speed, float radius, float angle, float width, float height, String unlocalizedName, boolean filter)
	{
		// The bounds are centred on zero, half the size each way: width 16 gives -8 and 8.
		super(id, dimension, icon, -width * 0.5F, -height * 0.5F, width * 0.5F, height * 0.5F, unlocalizedName, filter);
		this.cx = cx;
		this.cy = cy;
		this.speed = speed;
		this.radius = radius;
		this.angle = angle;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public float getX(float partialTicks)
	{
		// The phase is angle plus speed times time(partialTicks), and getY uses the same phase, so
		// the point stays radius away from (cx, cy).
		return cx + radius * MathHelper.func_76134_b(angle + speed * time(partialTicks));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public float getY(float partialTicks)
	{
		return cy + radius * MathHelper.func_76126_a(angle + speed * time(partialTicks));
	}
}
