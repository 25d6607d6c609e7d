/*
 * Holds a shared OBJ block model that starts empty and one render id. The id is taken the first
 * time a handler is built and reused after that. The inventory path draws the model centred on the
 * origin; the world path draws it at the block's position with the block's light.
 */
package cylatec.client.renderers.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.utils.OBJBlockModel;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.IBlockAccess;

/**
 * Draws the grapple point block from models/blocks/grapple_hook_mp1.obj (reloaded with the
 * resources), textured with the block's icon and lit by the block's light.
 */
@SideOnly(Side.CLIENT)
public class RenderGrappleHookMP1 implements ISimpleBlockRenderingHandler
{
	/**
	 * An empty model draws nothing until the model is replaced with a loaded one.
	 */
	public static OBJBlockModel model = new OBJBlockModel(new float[0]);
	public static int modelID = -1;

	public RenderGrappleHookMP1()
	{
		if(modelID < 0)
			modelID = RenderingRegistry.getNextAvailableRenderId();
	}

	@Override
	public void renderInventoryBlock(Block block, int meta, int modelId, RenderBlocks renderer)
	{
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		// The -0.5 offsets centre the unit-block model on the origin for the inventory view. The
		// icon comes from side 0.
		model.renderBlock(t, block.func_149691_a(0, meta), -0.5D, -0.5D, -0.5D);
		t.func_78381_a();
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		// Returning false reports that nothing was drawn while the model has no triangles.
		if(model.getTriangles() == 0)
			return false;
		Tessellator t = Tessellator.field_78398_a;
		// Uses the block's mixed brightness at this position, with a white colour so the icon's
		// colours stay as they are.
		t.func_78380_c(block.func_149677_c(world, x, y, z));
		t.func_78386_a(1F, 1F, 1F);
		model.renderBlock(t, block.func_149673_e(world, x, y, z, 0), x, y, z);
		return true;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId)
	{
		return true;
	}

	@Override
	public int getRenderId()
	{
		return modelID;
	}
}
