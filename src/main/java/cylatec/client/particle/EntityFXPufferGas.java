/*
 * The constructor gives the puff a random drift, tint and life. Each tick then ages it, grows and
 * fades it, steps its texture index down, and moves it with a slight lift and drag.
 */
package cylatec.client.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * A puff of the gas a puffer lets out: a slow cloud that swells and thins out, drifting upward.
 * Green, or dark purple for the dark kind.
 */
@SideOnly(Side.CLIENT)
public class EntityFXPufferGas extends EntityFX
{
	public final boolean dark;
	private final float baseScale;

	public EntityFXPufferGas(World world, double x, double y, double z, boolean dark)
	{
		super(world, x, y, z, 0D, 0D, 0D);
		this.dark = dark;
		// Horizontal speed is within ±0.05 on x and z, and upward speed is in 0..0.05.
		field_70159_w = (field_70146_Z.nextDouble() - 0.5D) * 0.1D;
		field_70181_x = field_70146_Z.nextDouble() * 0.05D;
		field_70179_y = (field_70146_Z.nextDouble() - 0.5D) * 0.1D;
		float shade = 0.8F + field_70146_Z.nextFloat() * 0.2F;
		if(dark)
			func_70538_b(0.35F * shade, 0.1F * shade, 0.45F * shade);
		else
			func_70538_b(0.45F * shade, 0.8F * shade, 0.2F * shade);
		// baseScale keeps the tripled starting size, and growth is measured from it.
		baseScale = field_70544_f *= 3F;
		// The puff lives 40 to 59 ticks.
		field_70547_e = 40 + field_70146_Z.nextInt(20);
		field_70145_X = false;
		func_70536_a(7);
	}

	@Override
	public void func_70071_h_()
	{
		// The previous position is saved before moving, so the draw can interpolate between ticks.
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		if(field_70546_d++ >= field_70547_e)
		{
			func_70106_y();
			return;
		}
		// life runs from 0 toward 1: the size reaches twice baseScale and the alpha reaches 0.
		float life = (float)field_70546_d / field_70547_e;
		field_70544_f = baseScale * (1F + life);
		func_82338_g(1F - life);
		// The texture index steps down from 7. With a life of 40 at age 20, it is 7 - 160 / 40 =
		// 3.
		func_70536_a(7 - field_70546_d * 8 / field_70547_e);
		field_70181_x += 0.002D;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70159_w *= 0.92D;
		field_70181_x *= 0.92D;
		field_70179_y *= 0.92D;
	}
}
