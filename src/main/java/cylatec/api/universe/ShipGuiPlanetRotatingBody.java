/*
 * Puts a moon on a circle around another element that may itself move. It adds the parent
 * element's current position to the circle offset that the superclass computes.
 */
package cylatec.api.universe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * A travelable moon orbiting another element at radius, turning speed radians per tick.
 */
public class ShipGuiPlanetRotatingBody extends ShipGuiPlanetRotating
{
	public ShipGuiElement body;
	
	@SideOnly(Side.CLIENT)
	public ShipGuiPlanetRotatingBody(String id, int dimension, ResourceLocation icon, ShipGuiElement body, float speed, float radius, float angle, float width, float height, String unlocalizedName, boolean filter)
	{
		// A centre of (0, 0) makes super.getX and super.getY return only the offset on the circle.
		super(id, dimension, icon, 0F, 0F, speed, radius, angle, width, height, unlocalizedName, filter);
		this.body = body;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public float getX(float partialTicks)
	{
		// body's position is read at the same partialTicks, so the moon follows it frame by frame.
		// body must not be null.
		return body.getX(partialTicks) + super.getX(partialTicks);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public float getY(float partialTicks)
	{
		return body.getY(partialTicks) + super.getY(partialTicks);
	}
}
