package cylatec.api.universe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

/**
 * A travelable moon orbiting another element at radius, turning speed radians per tick.
 */
public class ShipGuiPlanetRotatingBody extends ShipGuiPlanet
{
	public ShipGuiElement body;
	public float speed, radius, angle;
	
	@SideOnly(Side.CLIENT)
	public ShipGuiPlanetRotatingBody(String id, int dimension, ResourceLocation icon, ShipGuiElement body, float speed, float radius, float angle, float width, float height, String unlocalizedName, boolean filter)
	{
		super(id, dimension, icon, -width * 0.5F, -height * 0.5F, width * 0.5F, height * 0.5F, unlocalizedName, filter);
		this.body = body;
		this.speed = speed;
		this.radius = radius;
		this.angle = angle;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public float getX(float partialTicks)
	{
		return body.getX(partialTicks) + radius * MathHelper.func_76134_b(angle + speed * time(partialTicks));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public float getY(float partialTicks)
	{
		return body.getY(partialTicks) + radius * MathHelper.func_76126_a(angle + speed * time(partialTicks));
	}
}
