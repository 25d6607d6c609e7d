// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A particle: moves, falls by its gravity and dies at its max age; rendering draws nothing. */
public class EntityFX extends Entity
{
	protected int field_70546_d, field_70547_e;
	protected float field_70544_f, field_70545_g;

	/**
	 * Unlike the game, which also sets colour and alpha to 1 and a random texture jitter here,
	 * this stub keeps no colour, alpha or jitter.
	 */
	protected EntityFX(World world, double x, double y, double z)
	{
		super(world);
		func_70105_a(0.2F, 0.2F);
		field_70129_M = field_70131_O / 2.0F;
		func_70107_b(x, y, z);
		field_70142_S = field_70169_q = x;
		field_70137_T = field_70167_r = y;
		field_70136_U = field_70166_s = z;
		field_70544_f = (field_70146_Z.nextFloat() * 0.5F + 0.5F) * 2.0F;
		field_70547_e = (int) (4.0F / (field_70146_Z.nextFloat() * 0.9F + 0.1F));
	}

	public EntityFX(World world, double x, double y, double z, double mx, double my, double mz)
	{
		this(world, x, y, z);
		field_70159_w = mx + (Math.random() * 2.0D - 1.0D) * 0.4D;
		field_70181_x = my + (Math.random() * 2.0D - 1.0D) * 0.4D;
		field_70179_y = mz + (Math.random() * 2.0D - 1.0D) * 0.4D;
		double speed = (Math.random() + Math.random() + 1.0D) * 0.15D;
		double len = Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
		field_70159_w = field_70159_w / len * speed * 0.4D;
		field_70181_x = field_70181_x / len * speed * 0.4D + 0.1D;
		field_70179_y = field_70179_y / len * speed * 0.4D;
	}

	public void func_70071_h_()
	{
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		if (field_70546_d++ >= field_70547_e)
			func_70106_y();
		field_70181_x -= 0.04D * field_70545_g;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70159_w *= 0.98D;
		field_70181_x *= 0.98D;
		field_70179_y *= 0.98D;
		if (field_70122_E)
		{
			field_70159_w *= 0.7D;
			field_70179_y *= 0.7D;
		}
	}

	/** setParticleTextureIndex */
	public void func_70536_a(int index)
	{
	}

	/** setRBGColorF */
	public void func_70538_b(float r, float g, float b)
	{
	}

	/** setAlphaF */
	public void func_82338_g(float a) {}

	protected void func_70088_a() {}
	public void func_70037_a(NBTTagCompound tag) {}
	public void func_70014_b(NBTTagCompound tag) {}
}
