// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks
{
	public IBlockAccess field_147845_a;

	public RenderBlocks() {}

	/** renderBlockByRenderType: hands mod render types to their registered handler; vanilla types draw nothing. */
	public boolean func_147805_b(Block block, int x, int y, int z)
	{
		int type = block.func_149645_b();
		ISimpleBlockRenderingHandler handler = RenderingRegistry.blockRenderers.get(type);
		return handler != null && handler.renderWorldBlock(field_147845_a, x, y, z, block, type, this);
	}
}
