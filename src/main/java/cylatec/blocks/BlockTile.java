/*
 * Base for blocks that own a tile entity; it creates a fresh instance of the stored class by
 * reflection each time the world asks for one.
 */
package cylatec.blocks;

import cylatec.api.MC3CreativeTabs;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** A full block that hosts one tile entity of the given class. */
public class BlockTile extends BlockContainer
{
	private final Class<? extends TileEntity> tile;

	public BlockTile(Material material, Class<? extends TileEntity> tile)
	{
		super(material);
		this.tile = tile;
		func_149711_c(3.5F);
		func_149672_a(field_149777_j);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		try
		{
			// Needs an accessible no-argument constructor; any failure is rethrown unchecked.
			return tile.newInstance();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
