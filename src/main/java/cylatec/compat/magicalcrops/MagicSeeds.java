package cylatec.compat.magicalcrops;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Seeds that plant their crop on top of the given soil block.
 */
public class MagicSeeds extends Item
{
	public final MagicCrop crop;
	public final Block soil;

	public MagicSeeds(MagicCrop crop, Block soil, String name)
	{
		this.crop = crop;
		this.soil = soil;
		crop.seeds = this;
		func_111206_d("mc3:" + name + "seeds");
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Only the top face of the soil with air above it takes a seed.
		if (side != 1 || world.func_147439_a(x, y, z) != soil || !world.func_147437_c(x, y + 1, z))
		{
			return false;
		}
		world.func_147449_b(x, y + 1, z, crop);
		stack.field_77994_a--;
		return true;
	}
}
