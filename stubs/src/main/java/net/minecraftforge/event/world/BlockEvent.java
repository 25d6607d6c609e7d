// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.event.world;

import java.util.ArrayList;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class BlockEvent extends Event
{
	public final int x;
	public final int y;
	public final int z;
	public final World world;
	public final Block block;

	/**
	 * blockMetadata is ignored in this stub, while Forge keeps it in a public final field.
	 */
	public BlockEvent(int x, int y, int z, World world, Block block, int blockMetadata)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.world = world;
		this.block = block;
	}

	public static class HarvestDropsEvent extends BlockEvent
	{
		public float dropChance;

		/**
		 * Only dropChance is kept in this stub, while Forge also stores the fortune level, the
		 * drops list, the harvester and the silk-touch flag.
		 */
		public HarvestDropsEvent(int x, int y, int z, World world, Block block, int blockMetadata, int fortuneLevel, float dropChance, ArrayList<ItemStack> drops, EntityPlayer harvester, boolean isSilkTouching)
		{
			super(x, y, z, world, block, blockMetadata);
			this.dropChance = dropChance;
		}
	}

	/** The experience to drop is set by the caller (setExpToDrop); it starts at 0. */
	@Cancelable
	public static class BreakEvent extends BlockEvent
	{
		private final EntityPlayer player;

		public BreakEvent(int x, int y, int z, World world, Block block, int blockMetadata, EntityPlayer player)
		{
			super(x, y, z, world, block, blockMetadata);
			this.player = player;
		}

		public EntityPlayer getPlayer()
		{
			return player;
		}
	}
}
