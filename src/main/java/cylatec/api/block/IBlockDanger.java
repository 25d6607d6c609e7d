package cylatec.api.block;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * A block that decides itself whether it counts as a danger for the player's hazard meter.
 */
public interface IBlockDanger
{
	public boolean isDanger(EntityPlayer player, World world, int x, int y, int z);
}
