package cylatec.blocks;

import cylatec.tileentity.TileEntityEntityTester;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The entity tester: it counts while meta bit 2 is set (set when placed; sneak-using toggles it)
 * and it is powered, and while counting gives the tile's lastCheck to comparators. Using it opens its screen.
 */
public class EntityTesterBlock extends GuiBlock
{
	public EntityTesterBlock()
	{
		super(TileEntityEntityTester.class);
	}

	@Override
	public int func_149660_a(World world, int x, int y, int z, int side, float hx, float hy, float hz, int meta)
	{
		return meta | 2;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz)
	{
		if (!player.func_70093_af())
			return super.func_149727_a(world, x, y, z, player, side, hx, hy, hz);
		if (!world.field_72995_K)
			world.func_72921_c(x, y, z, world.func_72805_g(x, y, z) ^ 2, 3);
		return true;
	}

	/** A neighbour's change can start or stop the counting, so the comparators are told. */
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		world.func_147453_f(x, y, z, this);
	}

	@Override
	public boolean func_149740_M()
	{
		return true;
	}

	@Override
	public int func_149736_g(World world, int x, int y, int z, int side)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		boolean counting = (world.func_72805_g(x, y, z) & 2) != 0 && world.func_72864_z(x, y, z);
		return tile instanceof TileEntityEntityTester && counting ? Math.min(15, ((TileEntityEntityTester)tile).lastCheck) : 0;
	}
}
