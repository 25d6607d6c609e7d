/*
 * A teleporter built without aura that caches each arrival portal as a LightPortalPositionCode
 * stamped with the world's total time.
 */
package cylatec.dimensions;

import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.WorldServer;

/** Back into Aether from Dark Aether. */
public class AetherTeleporter extends PortalTeleporter
{
	public AetherTeleporter(WorldServer world)
	{
		super(world, false);
	}

	@Override
	protected ChunkCoordinates code(int x, int y, int z)
	{
		return new LightPortalPositionCode(this, x, y, z, world.func_82737_E());
	}
}
