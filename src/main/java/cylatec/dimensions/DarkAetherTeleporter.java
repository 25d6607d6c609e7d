package cylatec.dimensions;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.WorldServer;

/** Into Dark Aether: its portals stand on a portal aura, so the arrival is safe from the dark. */
public class DarkAetherTeleporter extends PortalTeleporter
{
	private final Map<Long, DarkPortalPositionCode> portals = new HashMap<Long, DarkPortalPositionCode>();

	public DarkAetherTeleporter(WorldServer world)
	{
		super(world);
	}

	@Override
	protected ChunkCoordinates cached(long key)
	{
		DarkPortalPositionCode p = portals.get(key);
		if (p != null)
			p.lastUpdateTime = world.func_82737_E();
		return p;
	}

	@Override
	protected void cache(long key, int x, int y, int z)
	{
		portals.put(key, new DarkPortalPositionCode(this, x, y, z, world.func_82737_E()));
	}

	@Override
	protected boolean aura()
	{
		return true;
	}
}
