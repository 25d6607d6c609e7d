// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer
{
	/** renderTileEntityAt */
	public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);

	/** bindTexture */
	protected void func_147499_a(ResourceLocation location)
	{
		net.minecraft.client.Minecraft.func_71410_x().field_71446_o.func_110577_a(location);
	}

	/** func_147497_a: setRendererDispatcher */
	public void func_147497_a(TileEntityRendererDispatcher dispatcher) { }
}
