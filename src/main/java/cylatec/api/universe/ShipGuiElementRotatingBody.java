package cylatec.api.universe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

/**
 * An element orbiting another element (a moon), at radius, turning speed radians per tick.
 */
@SideOnly(Side.CLIENT)
public class ShipGuiElementRotatingBody extends ShipGuiElement
{
	public ShipGuiElement body;
	public float speed, radius, angle;
	
	public ShipGuiElementRotatingBody(ResourceLocation icon, ShipGuiElement body, float speed, float radius, float angle, float width, float height, String unlocalizedName, boolean filter)
	{
		super(icon, -width * 0.5F, -height * 0.5F, width * 0.5F, height * 0.5F, unlocalizedName, filter);
		this.body = body;
		this.speed = speed;
		this.radius = radius;
		this.angle = angle;
	}
	
	@Override
	public float getX(float partialTicks)
	{
		return body.getX(partialTicks) + radius * MathHelper.func_76134_b(angle + speed * time(partialTicks));
	}
	
	@Override
	public float getY(float partialTicks)
	{
		return body.getY(partialTicks) + radius * MathHelper.func_76126_a(angle + speed * time(partialTicks));
	}
}
