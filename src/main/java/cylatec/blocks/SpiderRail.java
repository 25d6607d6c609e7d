/*
 * Defines a walk-through rail whose shape comes wholly from its surroundings; the client renderer
 * named by its render type draws it. canConnect is the single test behind twenty-four face and
 * direction wrappers. It reads only the solid sides of neighbouring blocks and where nearby rails
 * sit, and uses no metadata or tile entity. A rail on one face can therefore appear, join or split
 * as blocks around it change, with nothing stored to update.
 */
package cylatec.blocks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MC3CreativeTabs;
import cylatec.client.renderers.block.RenderSpiderRail;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * A rail the spider ball clings to. It lies flat on every solid face around its cell. Each
 * canConnect<Face><Dir> tells whether the rail on face Face (the side its solid neighbour is on)
 * runs on toward direction Dir: into a rail on the same face next door, around an inner corner
 * onto a solid face of this cell, or around an outer corner onto the rail wrapping the neighbour.
 */
public class SpiderRail extends Block
{
	/** Single edge or straight run, corner, three edges, none or all four (RenderSpiderRail). */
	@SideOnly(Side.CLIENT)
	public IIcon[] icons;

	public SpiderRail()
	{
		super(Material.field_151594_q);
		func_149711_c(1.0F);
		func_149672_a(field_149777_j);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}

	/**
	 * True when the block one step along dir has a solid side facing back at this cell. The false
	 * argument is the answer isSideSolid gives where the chunk is not loaded.
	 */
	private static boolean solid(IBlockAccess world, int x, int y, int z, ForgeDirection dir)
	{
		return world.isSideSolid(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ, dir.getOpposite(), false);
	}

	/**
	 * Tries an inner corner, then a straight run, then an outer corner, and returns true at the
	 * first match. Take face DOWN and dir NORTH on flat ground. A wall to the north gives an inner
	 * corner. A rail in the north cell with ground under it gives a straight run. Otherwise, a
	 * rail in the cell north and one down, clinging to the north side of the block beneath this
	 * one, gives an outer corner over the edge.
	 */
	public boolean canConnect(IBlockAccess world, int x, int y, int z, ForgeDirection face, ForgeDirection dir)
	{
		// With no solid neighbour on face, no rail lies on that face, so nothing can connect.
		if (!solid(world, x, y, z, face)) return false;
		if (solid(world, x, y, z, dir)) return true;
		int nx = x + dir.offsetX, ny = y + dir.offsetY, nz = z + dir.offsetZ;
		if (world.func_147439_a(nx, ny, nz) instanceof SpiderRail && solid(world, nx, ny, nz, face)) return true;
		// Stepping along face from the next-door cell reaches the diagonal cell. From there, dir's
		// opposite points back at the very block this face rests on, so the check matches a rail
		// wrapping that block's edge.
		nx += face.offsetX; ny += face.offsetY; nz += face.offsetZ;
		return world.func_147439_a(nx, ny, nz) instanceof SpiderRail && solid(world, nx, ny, nz, dir.getOpposite());
	}

	/**
	 * Each wrapper fixes one face and one direction at right angles to it; six faces times four
	 * directions give the twenty-four.
	 */
	public boolean canConnectDownNorth(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.DOWN, ForgeDirection.NORTH);
	}

	public boolean canConnectDownSouth(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.DOWN, ForgeDirection.SOUTH);
	}

	public boolean canConnectDownWest(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.DOWN, ForgeDirection.WEST);
	}

	public boolean canConnectDownEast(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.DOWN, ForgeDirection.EAST);
	}

	public boolean canConnectUpNorth(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.UP, ForgeDirection.NORTH);
	}

	public boolean canConnectUpSouth(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.UP, ForgeDirection.SOUTH);
	}

	public boolean canConnectUpWest(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.UP, ForgeDirection.WEST);
	}

	public boolean canConnectUpEast(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.UP, ForgeDirection.EAST);
	}

	public boolean canConnectNorthDown(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.NORTH, ForgeDirection.DOWN);
	}

	public boolean canConnectNorthUp(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.NORTH, ForgeDirection.UP);
	}

	public boolean canConnectNorthWest(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.NORTH, ForgeDirection.WEST);
	}

	public boolean canConnectNorthEast(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.NORTH, ForgeDirection.EAST);
	}

	public boolean canConnectSouthDown(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.SOUTH, ForgeDirection.DOWN);
	}

	public boolean canConnectSouthUp(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.SOUTH, ForgeDirection.UP);
	}

	public boolean canConnectSouthWest(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.SOUTH, ForgeDirection.WEST);
	}

	public boolean canConnectSouthEast(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.SOUTH, ForgeDirection.EAST);
	}

	public boolean canConnectWestDown(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.WEST, ForgeDirection.DOWN);
	}

	public boolean canConnectWestUp(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.WEST, ForgeDirection.UP);
	}

	public boolean canConnectWestNorth(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.WEST, ForgeDirection.NORTH);
	}

	public boolean canConnectWestSouth(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.WEST, ForgeDirection.SOUTH);
	}

	public boolean canConnectEastDown(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.EAST, ForgeDirection.DOWN);
	}

	public boolean canConnectEastUp(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.EAST, ForgeDirection.UP);
	}

	public boolean canConnectEastNorth(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.EAST, ForgeDirection.NORTH);
	}

	public boolean canConnectEastSouth(IBlockAccess world, int x, int y, int z)
	{
		return canConnect(world, x, y, z, ForgeDirection.EAST, ForgeDirection.SOUTH);
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// No collision box, so entities pass through the rail.
		return null;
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
		// On the server 0 is returned, without reading the client renderer's id.
		return FMLCommonHandler.instance().getSide() == Side.CLIENT ? RenderSpiderRail.modelID : 0;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register)
	{
		// One icon per shape group from the field comment, loaded as spiderrail0 to spiderrail3.
		icons = new IIcon[4];
		for (int i = 0; i < 4; i++)
			icons[i] = register.func_94245_a("mc3:spiderrail" + i);
		// The block's default icon is the last one, the none-or-all-four shape.
		field_149761_L = icons[3];
	}
}
