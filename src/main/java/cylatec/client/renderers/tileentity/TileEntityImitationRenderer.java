/*
 * Draws the imitated block through the world block renderer, then passes the imitation's inner
 * tile entity to the dispatcher at the same spot. The block pass is skipped for null or air, but
 * the inner tile entity is still drawn.
 */
package cylatec.client.renderers.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.MC3BlockAccessBypass;
import cylatec.tileentity.TileEntityImitation;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

/**
 * Draws an imitation block as the block it imitates, and that block's own tile entity renderer if
 * it holds a tile entity. renderBlocks is shared with the thermal visor's block pass.
 */
@SideOnly(Side.CLIENT)
public class TileEntityImitationRenderer extends TileEntitySpecialRenderer
{
	/**
	 * Shared and reused; its block access is replaced on every call.
	 */
	public static final RenderBlocks renderBlocks = new RenderBlocks();

	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partial)
	{
		TileEntityImitation imitation = (TileEntityImitation)tile;
		Block block = imitation.getBlock();
		if(block != null && block != Blocks.field_150350_a)
		{
			// A new MC3BlockAccessBypass around the tile's world is set before each draw.
			renderBlocks.field_147845_a = new MC3BlockAccessBypass(tile.func_145831_w());
			func_147499_a(TextureMap.field_110575_b);
			GL11.glPushMatrix();
			// RenderBlocks places vertices at world block coordinates, so this shift moves them to
			// the camera-relative spot: block x 100 drawn at x 3.2 shifts by -96.8.
			GL11.glTranslated(x - tile.field_145851_c, y - tile.field_145848_d, z - tile.field_145849_e);
			Tessellator t = Tessellator.field_78398_a;
			t.func_78382_b();
			renderBlocks.func_147805_b(block, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
			t.func_78381_a();
			GL11.glPopMatrix();
		}
		// Drawn with the same position and partial tick, even when the block pass was skipped.
		TileEntity inner = imitation.getTileEntity();
		if(inner != null)
			TileEntityRendererDispatcher.field_147556_a.func_147549_a(inner, x, y, z, partial);
	}
}
