// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;

/** Keeps the tile entity renderers by class (ClientRegistry adds to it). */
public class TileEntityRendererDispatcher
{
	public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
	public Map field_147559_m = new HashMap();

	/** getSpecialRendererByClass */
	public TileEntitySpecialRenderer func_147546_a(Class c)
	{
		TileEntitySpecialRenderer r = (TileEntitySpecialRenderer) field_147559_m.get(c);
		if (r == null && c != TileEntity.class && c != null)
			r = func_147546_a(c.getSuperclass());
		return r;
	}

	/** getSpecialRenderer */
	public TileEntitySpecialRenderer func_147547_b(TileEntity tile) { return tile == null ? null : func_147546_a(tile.getClass()); }

	/** renderTileEntityAt: calls the tile's renderer. */
	public void func_147549_a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		TileEntitySpecialRenderer r = func_147547_b(tile);
		if (r != null)
			r.func_147500_a(tile, x, y, z, partialTicks);
	}
}
