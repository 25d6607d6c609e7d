package cylatec.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

/**
 * An ore. It drops min..max of its drop item (itself when none), plus one per fortune level for
 * item drops. A redstone-style ore has a lit form: touching the unlit one lights it, and the lit
 * one goes dark again on a random tick.
 */
public class OreBlock extends BasicBlock
{
	private final Item drop;
	private final int dropMeta, min, max;
	public OreBlock lit, unlit;

	public OreBlock(Item drop, int dropMeta, int min, int max)
	{
		super(Material.field_151576_e, 3.0F, 5.0F, field_149769_e);
		this.drop = drop;
		this.dropMeta = dropMeta;
		this.min = min;
		this.max = max;
	}

	/** Makes this the lit form of the given ore. */
	public OreBlock setLit(OreBlock unlit)
	{
		this.unlit = unlit;
		unlit.lit = this;
		func_149675_a(true);
		func_149715_a(0.625F);
		func_149647_a(null);
		return this;
	}

	@Override
	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		return drop == null ? Item.func_150898_a(unlit == null ? this : unlit) : drop;
	}

	@Override
	public int func_149745_a(Random rand)
	{
		return min + rand.nextInt(max - min + 1);
	}

	@Override
	public int func_149679_a(int fortune, Random rand)
	{
		return func_149745_a(rand) + (drop == null || fortune <= 0 ? 0 : rand.nextInt(fortune + 1));
	}

	@Override
	public int func_149692_a(int meta)
	{
		return dropMeta;
	}

	private void light(World world, int x, int y, int z)
	{
		if (lit != null && !world.field_72995_K) world.func_147449_b(x, y, z, lit);
	}

	@Override
	public void func_149699_a(World world, int x, int y, int z, EntityPlayer player)
	{
		light(world, x, y, z);
	}

	@Override
	public void func_149724_b(World world, int x, int y, int z, Entity entity)
	{
		light(world, x, y, z);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz)
	{
		light(world, x, y, z);
		return false;
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
		if (unlit != null) world.func_147449_b(x, y, z, unlit);
	}
}
