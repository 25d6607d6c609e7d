/*
 * Builds one part out of four crossed boxes and, on each render, rolls it about x and z by the
 * angles ClientUtil gives for the player's profile id.
 */
package cylatec.client.models.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.utils.ClientUtil;
import cylatec.utils.Util;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The morph ball drawn in place of a morphed player: a 0.8 block ball resting on the ground,
 * rolled by the angles ClientUtil keeps for the player.
 */
@SideOnly(Side.CLIENT)
public class ModelMorphBall extends ModelBase
{
	public final ModelRenderer ball;

	public ModelMorphBall()
	{
		field_78090_t = 64;
		field_78089_u = 64;
		ball = new ModelRenderer(this, 0, 0);
		ball.func_78789_a(-5F, -5F, -5F, 10, 10, 10);
		ball.func_78784_a(0, 20);
		ball.func_78789_a(-6F, -4F, -4F, 12, 8, 8);
		ball.func_78784_a(0, 36);
		ball.func_78789_a(-4F, -6F, -4F, 8, 12, 8);
		ball.func_78784_a(32, 36);
		ball.func_78789_a(-4F, -4F, -6F, 8, 8, 12);
		// The pivot sits 6.4 pixels above model y 24, the ground line, so the ball rolls about its
		// own centre.
		ball.func_78793_a(0F, 24F - 6.4F, 0F);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale)
	{
		// An entity that is not a player gets a zeroed pair and is drawn unrolled. The angles are
		// in degrees and are turned into radians for the part.
		float[] rot = entity instanceof EntityPlayer ? ClientUtil.getBallRot(((EntityPlayer)entity).func_146103_bH().getId(), Util.partial) : new float[2];
		ball.field_78795_f = (float)Math.toRadians(rot[0]);
		ball.field_78808_h = (float)Math.toRadians(rot[1]);
		ball.func_78785_a(scale);
	}
}
