// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Unlike vanilla, placement skips the edit-permission and collision checks and the sound, and only
 * thin snow, not vines or tall grass, is replaced in place.
 */
public class ItemBlock extends Item
{
	protected final Block field_150939_a;

	public ItemBlock(Block block)
	{
		field_150939_a = block;
	}

	public String func_77667_c(ItemStack stack) { return field_150939_a.func_149739_a(); }
	public String func_77658_a() { return field_150939_a.func_149739_a(); }

	/** Places the block on the clicked face, as the vanilla ItemBlock does. */
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz)
	{
		Block at = world.func_147439_a(x, y, z);
		if (at == net.minecraft.init.Blocks.field_150431_aC && (world.func_72805_g(x, y, z) & 7) < 1) side = 1;
		else if (!at.isReplaceable(world, x, y, z))
		{
			if (side == 0) y--;
			if (side == 1) y++;
			if (side == 2) z--;
			if (side == 3) z++;
			if (side == 4) x--;
			if (side == 5) x++;
		}
		if (stack.field_77994_a == 0 || y < 0 || y >= 256) return false;
		if (!world.func_147439_a(x, y, z).isReplaceable(world, x, y, z)) return false;
		int meta = field_150939_a.func_149660_a(world, x, y, z, side, hx, hy, hz, func_77647_b(stack.func_77960_j()));
		if (placeBlockAt(stack, player, world, x, y, z, side, hx, hy, hz, meta)) stack.field_77994_a--;
		return true;
	}

	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz, int meta)
	{
		if (!world.func_147465_d(x, y, z, field_150939_a, meta, 3)) return false;
		if (world.func_147439_a(x, y, z) == field_150939_a)
		{
			field_150939_a.func_149689_a(world, x, y, z, player, stack);
			field_150939_a.func_149714_e(world, x, y, z, meta);
		}
		return true;
	}
}
