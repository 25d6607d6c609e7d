// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class BlockChest extends BlockContainer
{
	protected BlockChest(int type)
	{
		super(Material.field_151575_d);
	}

	/** The chest inventory here, joined with a neighbouring chest of the same kind. */
	public IInventory func_149951_m(World world, int x, int y, int z)
	{
		TileEntity te = world.func_147438_o(x, y, z);
		if (!(te instanceof TileEntityChest)) return null;
		IInventory inv = (IInventory)te;
		int[][] sides = { { -1, 0 }, { 1, 0 }, { 0, -1 }, { 0, 1 } };
		for (int[] s : sides)
		{
			if (world.func_147439_a(x + s[0], y, z + s[1]) != this) continue;
			TileEntity other = world.func_147438_o(x + s[0], y, z + s[1]);
			if (!(other instanceof TileEntityChest)) continue;
			return s[0] < 0 || s[1] < 0 ? new InventoryLargeChest("container.chestDouble", (IInventory)other, inv)
				: new InventoryLargeChest("container.chestDouble", inv, (IInventory)other);
		}
		return inv;
	}

	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityChest();
	}
}
