/*
 * Orbits by overriding only getX and getY, so the inherited hit test and drawing follow the orbit;
 * the box is built centred on zero, so only its size matters. The position is cx + radius·cos θ,
 * cy + radius·sin θ, with θ = angle + speed·time.
 */
package cylatec.api.universe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

/**
 * An element orbiting (cx, cy) at radius, turning speed radians per tick from angle.
 */
@SideOnly(Side.CLIENT)
public class ShipGuiElementRotating extends ShipGuiElement
{
	public float cx, cy, speed, radius, angle;
	
	public ShipGuiElementRotating(ResourceLocation icon, float cx, float cy, float speed, float radius, float angle, float width, float height, String unlocalizedName, boolean filter)
	{
		super(icon, -width * 0.5F, -height * 0.5F, width * 0.5F, height * 0.5F, unlocalizedName, filter);
		this.cx = cx;
		this.cy = cy;
		this.speed = speed;
		this.radius = radius;
		this.angle = angle;
	}
	
	@Override
	public float getX(float partialTicks)
	{
		// For example, cx 128, radius 40, angle 0 and speed 0.01 at time 157 give θ ≈ 1.57 and x ≈
		// 128, while y is about cy + 40.
		return cx + radius * MathHelper.func_76134_b(angle + speed * time(partialTicks));
	}
	
	@Override
	public float getY(float partialTicks)
	{
		return cy + radius * MathHelper.func_76126_a(angle + speed * time(partialTicks));
	}
}
