/*
 * Draws the laser model at its block centre, turned by yaw and then by pitch. Both are
 * interpolated and converted from radians to degrees. While mining, a red line then runs from that
 * centre to the centre of the mined block. The beam is drawn after the matrix pop, so the
 * rotations don't turn it.
 */
package cylatec.client.renderers.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.tileentity.TileEntityMiningLaser;
import cylatec.utils.OBJModel;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws the mining laser from models/entities/mining_laser.obj turned to its interpolated yaw and
 * pitch (radians), and while it mines a red beam to the block being mined.
 */
@SideOnly(Side.CLIENT)
public class TileEntityMiningLaserRenderer extends TileEntitySpecialRenderer
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc3", "textures/blocks/mining_laser.png");
	public static OBJModel model = new OBJModel(new float[0]);

	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partial)
	{
		TileEntityMiningLaser laser = (TileEntityMiningLaser)tile;
		// The shorter way round, so 6.2 to 0.1 turns forward through 2 pi.
		float pi = (float)Math.PI;
		// The wrapped delta is scaled by partial, so partial 0 draws the previous angle and 1 the
		// previous angle plus the whole delta.
		float yaw = laser.prevRotationYaw + (laser.fixAngle(laser.rotationYaw - laser.prevRotationYaw + pi) - pi) * partial;
		float pitch = laser.prevRotationPitch + (laser.fixAngle(laser.rotationPitch - laser.prevRotationPitch + pi) - pi) * partial;
		GL11.glPushMatrix();
		GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
		// Yaw about Y is applied outside pitch about X, so the pitch tilts the model within its
		// yawed frame.
		GL11.glRotatef((float)Math.toDegrees(yaw), 0F, 1F, 0F);
		GL11.glRotatef((float)Math.toDegrees(pitch), 1F, 0F, 0F);
		func_147499_a(TEXTURE);
		model.renderAll();
		GL11.glPopMatrix();
		if(laser.isMining)
		{
			// With texturing and lighting off, the line shows its plain colour; both are turned
			// back on afterwards.
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glDisable(GL11.GL_LIGHTING);
			Tessellator t = Tessellator.field_78398_a;
			t.func_78371_b(GL11.GL_LINES);
			t.func_78378_d(0xFF2020);
			t.func_78377_a(x + 0.5D, y + 0.5D, z + 0.5D);
			// The end point is the mined block's offset from the laser block, added to the centre:
			// laser at x 10 mining x 14 ends 4 blocks along.
			t.func_78377_a(x + 0.5D + laser.miningX - laser.field_145851_c, y + 0.5D + laser.miningY - laser.field_145848_d, z + 0.5D + laser.miningZ - laser.field_145849_e);
			t.func_78381_a();
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
		}
	}
}
