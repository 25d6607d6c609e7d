// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;

public class ItemBucket extends Item
{
	private Block field_77876_a;

	public ItemBucket(Block contents)
	{
		field_77777_bU = 1;
		field_77876_a = contents;
	}

	/** Fills from a source block or places the contents; FillBucketEvent may take over. */
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		boolean empty = field_77876_a == Blocks.field_150350_a;
		MovingObjectPosition mop = func_77621_a(world, player, empty);
		if (mop == null) return stack;
		FillBucketEvent event = new FillBucketEvent(player, stack, world, mop);
		if (MinecraftForge.EVENT_BUS.post(event)) return stack;
		if (event.getResult() == Event.Result.ALLOW)
		{
			if (player.field_71075_bZ.field_75098_d) return stack;
			if (--stack.field_77994_a <= 0) return event.result;
			if (!player.field_71071_by.func_70441_a(event.result)) player.func_71019_a(event.result, false);
			return stack;
		}
		if (mop.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) return stack;
		// Vanilla first checks that the player may mine and edit this position; the stub makes
		// neither check.
		int x = mop.field_72311_b, y = mop.field_72312_c, z = mop.field_72309_d;
		if (empty)
		{
			Block block = world.func_147439_a(x, y, z);
			Item filled = block == Blocks.field_150355_j || block == Blocks.field_150358_i ? Items.field_151131_as
				: (block == Blocks.field_150353_l || block == Blocks.field_150356_k ? Items.field_151129_at : null);
			if (filled == null || world.func_72805_g(x, y, z) != 0) return stack;
			world.func_147468_f(x, y, z);
			return func_150910_a(stack, player, filled);
		}
		if (mop.field_72310_e == 0) y--;
		if (mop.field_72310_e == 1) y++;
		if (mop.field_72310_e == 2) z--;
		if (mop.field_72310_e == 3) z++;
		if (mop.field_72310_e == 4) x--;
		if (mop.field_72310_e == 5) x++;
		if (func_77875_a(world, x, y, z) && !player.field_71075_bZ.field_75098_d) return new ItemStack(Items.field_151133_ar);
		return stack;
	}

	private ItemStack func_150910_a(ItemStack stack, EntityPlayer player, Item filled)
	{
		if (player.field_71075_bZ.field_75098_d) return stack;
		if (--stack.field_77994_a <= 0) return new ItemStack(filled);
		if (!player.field_71071_by.func_70441_a(new ItemStack(filled))) player.func_71019_a(new ItemStack(filled, 1, 0), false);
		return stack;
	}

	public boolean func_77875_a(World world, int x, int y, int z)
	{
		if (field_77876_a == Blocks.field_150350_a) return false;
		Block at = world.func_147439_a(x, y, z);
		if (!world.func_147437_c(x, y, z) && at.func_149688_o().func_76220_a()) return false;
		// Unlike vanilla, water is set even in the Nether, where vanilla only fizzes, and a
		// non-solid block here is replaced without dropping its items.
		world.func_147465_d(x, y, z, field_77876_a, 0, 3);
		return true;
	}
}
