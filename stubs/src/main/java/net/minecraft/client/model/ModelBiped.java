// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase
{
	public ModelRenderer field_78116_c, field_78114_d, field_78115_e, field_78112_f, field_78113_g, field_78123_h, field_78124_i, field_78122_k;
	/** heldItemRight */
	public int field_78120_m;
	public boolean field_78117_n, field_78118_o;

	public ModelBiped()
	{
		this(0.0F);
	}

	public ModelBiped(float grow)
	{
		this(grow, 0.0F, 64, 32);
	}

	public ModelBiped(float grow, float yOffset, int texW, int texH)
	{
		field_78090_t = texW;
		field_78089_u = texH;
		field_78122_k = part(0, 0, -5.0F, 0.0F, -1.0F, 10, 16, 1, grow, 0.0F, yOffset, 0.0F);
		field_78116_c = part(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, grow, 0.0F, yOffset, 0.0F);
		field_78114_d = part(32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, grow + 0.5F, 0.0F, yOffset, 0.0F);
		field_78115_e = part(16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, grow, 0.0F, yOffset, 0.0F);
		field_78112_f = part(40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, grow, -5.0F, 2.0F + yOffset, 0.0F);
		field_78113_g = part(40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, grow, 5.0F, 2.0F + yOffset, 0.0F);
		field_78113_g.field_78809_i = true;
		field_78123_h = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, grow, -1.9F, 12.0F + yOffset, 0.0F);
		field_78124_i = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, grow, 1.9F, 12.0F + yOffset, 0.0F);
		field_78124_i.field_78809_i = true;
	}

	private ModelRenderer part(int u, int v, float x, float y, float z, int w, int h, int d, float grow, float px, float py, float pz)
	{
		ModelRenderer r = new ModelRenderer(this, u, v);
		r.func_78790_a(x, y, z, w, h, d, grow);
		r.func_78793_a(px, py, pz);
		return r;
	}

	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		// Only poses the parts; the game then renders each one.
		func_78087_a(f, f1, f2, f3, f4, scale, entity);
	}

	/** setRotationAngles: the head follows the look angles. */
	public void func_78087_a(float f, float f1, float f2, float yaw, float pitch, float scale, Entity entity)
	{
		// Only the head and headwear turn here; the game also swings arms and legs from the walk
		// values and bends the body when sneaking.
		field_78116_c.field_78796_g = yaw / (180F / (float) Math.PI);
		field_78116_c.field_78795_f = pitch / (180F / (float) Math.PI);
		field_78114_d.field_78796_g = field_78116_c.field_78796_g;
		field_78114_d.field_78795_f = field_78116_c.field_78795_f;
	}
}
