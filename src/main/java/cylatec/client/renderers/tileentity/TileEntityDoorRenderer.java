package cylatec.client.renderers.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.blocks.Door;
import cylatec.tileentity.TileEntityDoor;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import org.lwjgl.opengl.GL11;

/**
 * Draws a closed door as the panel in the middle of its block (plane by metadata: 0 across x, 1
 * across z, 2 across y) with the face icons Door picks from its neighbours, and the lock over it
 * while locked. An open door is not drawn. isThermal is set around the thermal visor's pass,
 * which needs only the shape.
 */
@SideOnly(Side.CLIENT)
public class TileEntityDoorRenderer extends TileEntitySpecialRenderer
{
	public static boolean isThermal = false;

	private static final int[][] SIDES = {{4, 5}, {3, 2}, {0, 1}};

	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partial)
	{
		if(!(tile instanceof TileEntityDoor) || ((TileEntityDoor)tile).open || !(tile.func_145838_q() instanceof Door))
			return;
		Door door = (Door)tile.func_145838_q();
		int meta = Math.min(2, Math.max(0, tile.func_145832_p()));
		if(!isThermal)
			func_147499_a(TextureMap.field_110575_b);
		GL11.glDisable(GL11.GL_CULL_FACE);
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		for(int i = 0; i < 2; i++)
		{
			IIcon icon = door.func_149673_e(tile.func_145831_w(), tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, SIDES[meta][i]);
			quad(t, meta, x, y, z, i == 0 ? -0.001D : 0.001D, icon);
		}
		if(((TileEntityDoor)tile).locked && !isThermal)
		{
			quad(t, meta, x, y, z, -0.002D, door.getLockIcon(0, 1));
			quad(t, meta, x, y, z, 0.002D, door.getLockIcon(0, 1));
		}
		t.func_78381_a();
		GL11.glEnable(GL11.GL_CULL_FACE);
	}

	/** A unit square through the middle of the block, moved off the middle by off. */
	private static void quad(Tessellator t, int meta, double x, double y, double z, double off, IIcon icon)
	{
		double m = 0.5D + off, u0 = icon.func_94209_e(), u1 = icon.func_94212_f(), v0 = icon.func_94206_g(), v1 = icon.func_94210_h();
		double[][] c = meta == 0 ? new double[][]{{m, 0, 0}, {m, 0, 1}, {m, 1, 1}, {m, 1, 0}}
				: meta == 1 ? new double[][]{{0, 0, m}, {1, 0, m}, {1, 1, m}, {0, 1, m}}
				: new double[][]{{0, m, 0}, {1, m, 0}, {1, m, 1}, {0, m, 1}};
		double[][] uv = {{u0, v1}, {u1, v1}, {u1, v0}, {u0, v0}};
		for(int i = 0; i < 4; i++)
			t.func_78374_a(x + c[i][0], y + c[i][1], z + c[i][2], uv[i][0], uv[i][1]);
	}
}
