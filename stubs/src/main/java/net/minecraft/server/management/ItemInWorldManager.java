// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.server.management;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

/** The server side of a player's clicks on blocks and uses of items (as Forge 1.7.10 runs them). */
public class ItemInWorldManager
{
	public World field_73092_a;
	public EntityPlayerMP field_73090_b;

	public ItemInWorldManager(World world) { this.field_73092_a = world; }

	public void func_73080_a(World world) { this.field_73092_a = world; }

	public boolean func_73083_d() { return this.field_73090_b.field_71075_bZ.field_75098_d; }

	/** The block under the player's cursor is broken (the end of digging). */
	public boolean func_73084_b(int x, int y, int z)
	{
		World w = this.field_73092_a;
		Block block = w.func_147439_a(x, y, z);
		int meta = w.func_72805_g(x, y, z);
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(x, y, z, w, block, meta, this.field_73090_b);
		// The break event is posted directly: Forge's hook also cancels it in adventure mode or
		// for a creative player holding a sword, and resends the block to the client on a cancel,
		// none of which happens here.
		if (MinecraftForge.EVENT_BUS.post(event)) return false;
		ItemStack stack = this.field_73090_b.func_71045_bC();
		if (stack != null && stack.func_77973_b().onBlockStartBreak(stack, x, y, z, this.field_73090_b)) return false;
		w.func_72889_a(this.field_73090_b, 2001, x, y, z, Block.func_149682_b(block) + (meta << 12));
		if (this.func_73083_d()) return this.removeBlock(x, y, z, false);
		boolean canHarvest = block.canHarvestBlock(this.field_73090_b, meta);
		if (stack != null)
		{
			stack.func_150999_a(w, block, x, y, z, this.field_73090_b);
			if (stack.field_77994_a == 0) this.field_73090_b.func_71028_bD();
		}
		boolean removed = this.removeBlock(x, y, z, canHarvest);
		if (removed && canHarvest) block.func_149636_a(w, this.field_73090_b, x, y, z, meta);
		// No experience is dropped for the broken block, whereas Forge drops the break event's
		// experience outside creative mode.
		return removed;
	}

	private boolean removeBlock(int x, int y, int z, boolean canHarvest)
	{
		Block block = this.field_73092_a.func_147439_a(x, y, z);
		int meta = this.field_73092_a.func_72805_g(x, y, z);
		block.func_149681_a(this.field_73092_a, x, y, z, meta, this.field_73090_b);
		boolean removed = block.removedByPlayer(this.field_73092_a, this.field_73090_b, x, y, z, canHarvest);
		if (removed) block.func_149664_b(this.field_73092_a, x, y, z, meta);
		return removed;
	}

	/** Right click in the air with an item. */
	public boolean func_73085_a(EntityPlayer player, World world, ItemStack stack)
	{
		int size = stack.field_77994_a, damage = stack.func_77960_j();
		ItemStack result = stack.func_77957_a(world, player);
		if (result == stack && (result == null || result.field_77994_a == size && result.func_77988_m() <= 0 && result.func_77960_j() == damage)) return false;
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = result;
		if (this.func_73083_d() && result != null)
		{
			result.field_77994_a = size;
			if (result.func_77984_f()) result.func_77964_b(damage);
		}
		// The emptied stack is cleared without the PlayerDestroyItemEvent that Forge posts here.
		if (result != null && result.field_77994_a == 0) player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
		return true;
	}

	/** Right click on a block. */
	public boolean func_73078_a(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side, float hx, float hy, float hz)
	{
		PlayerInteractEvent event = ForgeEventFactory.onPlayerInteract(player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, y, z, side, world);
		if (event.isCanceled()) return false;
		if (stack != null && stack.func_77973_b().onItemUseFirst(stack, player, world, x, y, z, side, hx, hy, hz))
		{
			if (stack.field_77994_a <= 0) player.func_71028_bD();
			return true;
		}
		Block block = world.func_147439_a(x, y, z);
		boolean useBlock = !player.func_70093_af() || player.func_70694_bm() == null;
		if (!useBlock) useBlock = player.func_70694_bm().func_77973_b().doesSneakBypassUse(world, x, y, z, player);
		boolean result = false;
		if (useBlock)
		{
			if (event.useBlock != Event.Result.DENY) result = block.func_149727_a(world, x, y, z, player, side, hx, hy, hz);
			else result = event.useItem != Event.Result.ALLOW;
		}
		if (stack != null && !result && event.useItem != Event.Result.DENY)
		{
			int meta = stack.func_77960_j(), size = stack.field_77994_a;
			result = stack.func_77943_a(player, world, x, y, z, side, hx, hy, hz);
			if (this.func_73083_d()) { stack.func_77964_b(meta); stack.field_77994_a = size; }
			if (stack.field_77994_a <= 0) player.func_71028_bD();
		}
		if (stack != null && event.useItem == Event.Result.ALLOW) this.func_73085_a(player, world, stack);
		return result;
	}
}
