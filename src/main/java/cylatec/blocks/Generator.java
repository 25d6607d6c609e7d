package cylatec.blocks;

import cylatec.tileentity.TileEntityGenerator;

import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** The generator, which burns fuel into energy; meta 1 while it burns, when it also glows. */
public class Generator extends BlockTile
{
	public Generator()
	{
		super(Material.field_151576_e, TileEntityGenerator.class);
	}

	/** Called by the tile entity when it starts or stops burning; the tile entity is kept. */
	public static void updateGeneratorState(boolean burning, World world, int x, int y, int z)
	{
		world.func_72921_c(x, y, z, burning ? 1 : 0, 3);
	}

	@Override
	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		return world.func_72805_g(x, y, z) == 1 ? 13 : 0;
	}
}
