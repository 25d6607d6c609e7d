// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public abstract class ModelBase
{
	public boolean field_78093_q, field_78091_s = true;
	public int field_78090_t = 64, field_78089_u = 32;

	/** render */
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale) {}
	/** setRotationAngles */
	public void func_78087_a(float f, float f1, float f2, float f3, float f4, float scale, Entity entity) {}
}
