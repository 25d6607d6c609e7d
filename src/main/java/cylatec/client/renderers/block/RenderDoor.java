package cylatec.client.renderers.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

/**
 * The door's render type. Door reads modelID on both sides, so this class names no client types;
 * the renderer is the nested Handler. In the world TileEntityDoorRenderer draws doors, so the
 * handler draws only the inventory cube.
 */
public class RenderDoor
{
	/** -1 (not drawn as a block) until the client registers the handler. */
	public static int modelID = -1;

	@SideOnly(Side.CLIENT)
	public static class Handler implements ISimpleBlockRenderingHandler
	{
		public Handler()
		{
			if(modelID < 0)
				modelID = RenderingRegistry.getNextAvailableRenderId();
		}

		@Override
		public void renderInventoryBlock(Block block, int meta, int modelId, RenderBlocks renderer)
		{
			// The panel seen from both sides, centred on the origin.
			IIcon icon = block.func_149691_a(2, meta);
			Tessellator t = Tessellator.field_78398_a;
			t.func_78382_b();
			double[][] c = {{-0.5D, -0.5D}, {-0.5D, 0.5D}, {0.5D, 0.5D}, {0.5D, -0.5D}};
			for(int side = 0; side < 2; side++)
			{
				t.func_78375_b(0F, 0F, side == 0 ? -1F : 1F);
				for(int i = 0; i < 4; i++)
				{
					double[] p = c[side == 0 ? i : 3 - i];
					t.func_78374_a(p[0], p[1], side == 0 ? -0.0625D : 0.0625D, p[0] < 0 ? icon.func_94209_e() : icon.func_94212_f(), p[1] < 0 ? icon.func_94210_h() : icon.func_94206_g());
				}
			}
			t.func_78381_a();
		}

		@Override
		public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
		{
			return false;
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
}
