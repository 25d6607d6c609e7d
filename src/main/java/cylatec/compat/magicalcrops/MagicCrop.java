/*
 * A crop on farmland whose metadata is its growth stage, 0 to 7. Random ticks move it up one stage
 * at a one-in-ten chance. A neighbour change that leaves no farmland below makes it drop its items
 * and vanish. Drops are the seeds, plus the essence at stage 7. MagicSeeds fills in seeds from its
 * constructor, and this must happen before any drop or pick-block use.
 */
package cylatec.compat.magicalcrops;

import java.util.ArrayList;
import java.util.Random;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * A crop on farmland with growth stages 0-7 (its metadata). Random ticks advance it; when ripe it
 * drops its essence beside its seeds, before that only the seeds.
 */
public class MagicCrop extends Block
{
	public final Item essence;
	/**
	 * Stays null until a MagicSeeds is built for this crop.
	 */
	public MagicSeeds seeds;
	private final String name;
	@SideOnly(Side.CLIENT)
	private IIcon[] icons;

	public MagicCrop(Item essence, String name)
	{
		super(Material.field_151585_k);
		this.essence = essence;
		this.name = name;
		// Random ticks are needed for growth at all.
		func_149675_a(true);
		func_149711_c(0F);
		func_149672_a(field_149779_h);
		// The bounds are a full block wide and a quarter block tall.
		func_149676_a(0F, 0F, 0F, 1F, 0.25F, 1F);
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
		int meta = world.func_72805_g(x, y, z);
		// About ten random ticks per stage, so about seventy from stage 0 to ripe.
		if (meta < 7 && rand.nextInt(10) == 0)
		{
			// Flag 2 sends the new stage to clients.
			world.func_72921_c(x, y, z, meta + 1, 2);
		}
	}

	@Override
	public boolean func_149718_j(World world, int x, int y, int z)
	{
		return world.func_147439_a(x, y - 1, z) == Blocks.field_150458_ak;
	}

	@Override
	public boolean func_149742_c(World world, int x, int y, int z)
	{
		return world.func_147437_c(x, y, z) && func_149718_j(world, x, y, z);
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		if (!func_149718_j(world, x, y, z))
		{
			// Drops use the current stage, so a ripe crop knocked off still yields its essence.
			func_149697_b(world, x, y, z, world.func_72805_g(x, y, z), 0);
			world.func_147468_f(x, y, z);
		}
	}

	@Override
	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		drops.add(new ItemStack(seeds));
		if (meta >= 7)
		{
			drops.add(new ItemStack(essence));
		}
		return drops;
	}

	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
	{
		return new ItemStack(seeds);
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// With no collision box, entities pass through the crop.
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
		// Drawn in the crop (#) shape, like wheat.
		return 6;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register)
	{
		icons = new IIcon[4];
		for (int i = 0; i < 4; i++)
		{
			icons[i] = register.func_94245_a("mc3:" + name + "crop_" + i);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		// Two stages share each icon: stages 6 and 7 give icon 3, and a meta above 7 is clamped to
		// 7 first.
		return icons[Math.min(meta, 7) >> 1];
	}
}
