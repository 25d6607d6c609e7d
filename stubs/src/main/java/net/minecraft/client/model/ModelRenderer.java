// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** A model part: keeps boxes, pose and children; rendering draws nothing. */
public class ModelRenderer
{
	private int textureOffsetX, textureOffsetY;
	public float field_78797_d;
	public float field_78795_f, field_78796_g, field_78808_h;
	public boolean field_78809_i, field_78806_j = true;
	public List field_78804_l = new ArrayList();
	public List field_78805_m;

	public ModelRenderer(ModelBase model)
	{
	}

	public ModelRenderer(ModelBase model, int u, int v)
	{
		this(model);
		func_78784_a(u, v);
	}

	/** addChild */
	public void func_78792_a(ModelRenderer child)
	{
		if (field_78805_m == null)
			field_78805_m = new ArrayList();
		field_78805_m.add(child);
	}

	/** setTextureOffset */
	public ModelRenderer func_78784_a(int u, int v)
	{
		textureOffsetX = u;
		textureOffsetY = v;
		return this;
	}

	/** addBox */
	public ModelRenderer func_78789_a(float x, float y, float z, int w, int h, int d)
	{
		field_78804_l.add(new float[] { x, y, z, w, h, d, 0.0F, textureOffsetX, textureOffsetY });
		return this;
	}

	public void func_78790_a(float x, float y, float z, int w, int h, int d, float grow)
	{
		field_78804_l.add(new float[] { x, y, z, w, h, d, grow, textureOffsetX, textureOffsetY });
	}

	/** setRotationPoint */
	public void func_78793_a(float x, float y, float z)
	{
		// Keeps only y; the game also stores x and z as rotation point fields.
		field_78797_d = y;
	}

	/** render */
	public void func_78785_a(float scale) {}

	/** setTextureSize */
	public ModelRenderer func_78787_b(int w, int h)
	{
		// Ignores the size; the game stores it for box texture mapping.
		return this;
	}
}
