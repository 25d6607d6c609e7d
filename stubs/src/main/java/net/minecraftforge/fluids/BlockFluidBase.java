// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.fluids;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A fluid block: flows by scheduled block updates, cannot be collided with or dropped. */
public abstract class BlockFluidBase extends Block implements IFluidBlock
{
	protected int quantaPerBlock = 8;
	protected int density = 1;
	protected int densityDir = -1;
	protected int tickRate = 20;
	protected final String fluidName;

	public BlockFluidBase(Fluid fluid, Material material)
	{
		super(material);
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		func_149675_a(true);
		this.fluidName = fluid.getName();
		this.density = fluid.density;
		this.tickRate = fluid.viscosity / 200;
		this.densityDir = fluid.density > 0 ? -1 : 1;
		fluid.setBlock(this);
	}

	public static int getDensity(IBlockAccess world, int x, int y, int z)
	{
		Block block = world.func_147439_a(x, y, z);
		return block instanceof BlockFluidBase ? ((BlockFluidBase)block).density : Integer.MAX_VALUE;
	}

	/** Air, and any block that does not block movement and is lighter, is pushed aside. */
	public boolean canDisplace(IBlockAccess world, int x, int y, int z)
	{
		Block block = world.func_147439_a(x, y, z);
		if (block.isAir(world, x, y, z))
			return true;
		if (block == this)
			return false;
		Material material = block.func_149688_o();
		if (material.func_76230_c() || material == Material.field_151567_E)
			return false;
		// Unlike Forge 1.7.10, which checks a displacements map and returns true when getDensity
		// gives Integer.MAX_VALUE (no fluid), this stub returns false there, as no int exceeds it.
		return this.density > getDensity(world, x, y, z);
	}

	public boolean displaceIfPossible(World world, int x, int y, int z)
	{
		if (!canDisplace(world, x, y, z))
			return false;
		Block block = world.func_147439_a(x, y, z);
		// Forge skips func_149697_b for a lighter fluid; this stub calls it for every non-air
		// block.
		if (!block.isAir(world, x, y, z))
			block.func_149697_b(world, x, y, z, world.func_72805_g(x, y, z), 0);
		return true;
	}

	public abstract int getQuantaValue(IBlockAccess world, int x, int y, int z);

	public void func_149726_b(World world, int x, int y, int z)
	{
		world.func_147464_a(x, y, z, this, tickRate);
	}

	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		world.func_147464_a(x, y, z, this, tickRate);
	}

	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return null;
	}

	public boolean func_149686_d()
	{
		return false;
	}

	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		return null;
	}

	public int func_149745_a(Random rand)
	{
		return 0;
	}

	public Fluid getFluid()
	{
		return FluidRegistry.getFluid(fluidName);
	}
}
