package cylatec.world.gen;

import cylatec.init.MC3Blocks;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * A Dark Aether safe zone: a light aura crystal on a crystal base, standing on the first ground
 * below the given point. Nothing is built when the point is inside the ground, or there is no
 * solid ground under it.
 */
public class WorldGenSafeZone
{
	public boolean generate(World world, int x, int y, int z)
	{
		if (!world.func_147437_c(x, y, z))
			return false;
		while (y > 0 && world.func_147437_c(x, y - 1, z))
			y--;
		Block ground = world.func_147439_a(x, y - 1, z);
		if (y <= 1 || y > 253 || !ground.func_149688_o().func_76220_a())
			return false;
		world.func_147465_d(x, y, z, MC3Blocks.crystalbase, 0, 2);
		world.func_147465_d(x, y + 1, z, MC3Blocks.lightaura, 0, 2);
		return true;
	}
}
