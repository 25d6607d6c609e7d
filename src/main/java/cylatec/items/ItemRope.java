package cylatec.items;

import cylatec.api.MC3CreativeTabs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A rope. Using it on a block fixes the first end there and the client draws the rope from that
 * point to the block looked at; using it again (or putting it away) lets go. Using it while
 * sneaking changes how far the rope sags.
 */
public class ItemRope extends Item
{
	/** Client-side preview: whether an end is fixed, where, and the sag. */
	public static boolean mode;
	public static double x, y, z;
	public static double slack = 0.5D;

	public ItemRope()
	{
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int bx, int by, int bz, int side, float hx, float hy, float hz)
	{
		if (!world.field_72995_K) return false;
		if (player.func_70093_af())
		{
			slack = slack >= 2D ? 0D : slack + 0.25D;
			return true;
		}
		mode = !mode;
		x = bx + hx;
		y = by + hy;
		z = bz + hz;
		return true;
	}
}
