package cylatec.api.block.xray;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * Gives the outline colour (0xRRGGBB) of blocks in the X-ray visor, or -1 for none.
 * Implementations need a public (ByteBuf) constructor that reads what writeToBuf wrote, for the
 * login packet.
 */
public interface IXRayProvider
{
	public int getColor(Block block, World world, int x, int y, int z, int meta);
	
	public void writeToBuf(ByteBuf buf);
}
