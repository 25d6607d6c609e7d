package cylatec.api.block.thermal;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * Gives block temperatures to the thermal visor (0 is cold, 1 is hottest). Implementations need
 * a public (ByteBuf) constructor that reads what writeToBuf wrote, for the login packet.
 */
public interface IThermalProvider
{
	public float getTemp(Block block, World world, int x, int y, int z, int meta);
	
	/** Whether the block also warms its surroundings in the thermal view. */
	public boolean rendersBySurroundings(Block block, World world, int x, int y, int z, int meta);
	
	public void writeToBuf(ByteBuf buf);
}
