package cylatec.blocks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import cylatec.client.renderers.block.RenderGrappleHookMP1;
import cylatec.tileentity.TileEntityGrapplePoint;

import net.minecraft.block.material.Material;

/** A grapple point, drawn as the grapple hook model; its tile entity offers the grapple lock. */
public class GrapplePoint extends BlockTile
{
	public GrapplePoint()
	{
		super(Material.field_151573_f, TileEntityGrapplePoint.class);
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public int func_149645_b()
	{
		return FMLCommonHandler.instance().getSide() == Side.CLIENT ? RenderGrappleHookMP1.modelID : 0;
	}
}
