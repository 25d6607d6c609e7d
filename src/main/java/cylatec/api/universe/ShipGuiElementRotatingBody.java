/*
 * Adds the body's current centre to an orbit around the origin, so the moon follows its body as it
 * moves, even when that body orbits too.
 */
package cylatec.api.universe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * An element orbiting another element (a moon), at radius, turning speed radians per tick.
 */
@SideOnly(Side.CLIENT)
public class ShipGuiElementRotatingBody extends ShipGuiElementRotating
{
	public ShipGuiElement body;
	
	public ShipGuiElementRotatingBody(ResourceLocation icon, ShipGuiElement body, float speed, float radius, float angle, float width, float height, String unlocalizedName, boolean filter)
	{
		// A centre of 0,0 makes super.getX and super.getY return just the offset on the circle.
		super(icon, 0F, 0F, speed, radius, angle, width, height, unlocalizedName, filter);
		this.body = body;
	}
	
	@Override
	public float getX(float partialTicks)
	{
		// body.getX is read on every call, so any motion of the body carries over at once.
		return body.getX(partialTicks) + super.getX(partialTicks);
	}
	
	@Override
	public float getY(float partialTicks)
	{
		return body.getY(partialTicks) + super.getY(partialTicks);
	}
}
