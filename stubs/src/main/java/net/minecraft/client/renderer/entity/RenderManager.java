// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/** Keeps the entity renderers by class (RenderingRegistry adds to it). */
public class RenderManager
{
	public static RenderManager field_78727_a = new RenderManager();
	/** renderPosX/Y/Z */
	public static double field_78725_b, field_78726_c, field_78723_d;
	public Map field_78729_o = new HashMap();
	public TextureManager field_78724_e = Minecraft.func_71410_x().field_71446_o;
	/** playerViewY, playerViewX */
	public float field_78735_i, field_78732_j;

	private RenderManager()
	{
		Render player = new RenderPlayer();
		player.func_76976_a(this);
		field_78729_o.put(EntityPlayer.class, player);
	}

	/** getEntityClassRenderObject: the renderer of the class or its nearest superclass. */
	public Render func_78715_a(Class c)
	{
		Render r = (Render) field_78729_o.get(c);
		if (r == null && c != Entity.class && c != null)
		{
			r = func_78715_a(c.getSuperclass());
			field_78729_o.put(c, r);
		}
		return r;
	}

	/** getEntityRenderObject */
	public Render func_78713_a(Entity entity) { return func_78715_a(entity.getClass()); }

	/** renderEntityWithPosYaw: calls the entity's renderer. */
	public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		Render r = func_78713_a(entity);
		if (r != null)
			r.func_76986_a(entity, x, y, z, yaw, partialTicks);
		return r != null;
	}
}
