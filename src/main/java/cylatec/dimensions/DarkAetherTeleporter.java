package cylatec.dimensions;

import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.WorldServer;

/** Into Dark Aether: its portals stand on a portal aura, so the arrival is safe from the dark. */
public class DarkAetherTeleporter extends PortalTeleporter
{
	public DarkAetherTeleporter(WorldServer world)
	{
		super(world, true);
	}

	@Override
	protected ChunkCoordinates code(int x, int y, int z)
	{
		return new DarkPortalPositionCode(this, x, y, z, world.func_82737_E());
	}
}
