package cylatec.dimensions;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.WorldServer;

/** Back into Aether from Dark Aether. */
public class AetherTeleporter extends PortalTeleporter
{
	private final Map<Long, LightPortalPositionCode> portals = new HashMap<Long, LightPortalPositionCode>();

	public AetherTeleporter(WorldServer world)
	{
		super(world);
	}

	@Override
	protected ChunkCoordinates cached(long key)
	{
		LightPortalPositionCode p = portals.get(key);
		if (p != null)
			p.lastUpdateTime = world.func_82737_E();
		return p;
	}

	@Override
	protected void cache(long key, int x, int y, int z)
	{
		portals.put(key, new LightPortalPositionCode(this, x, y, z, world.func_82737_E()));
	}

	@Override
	protected boolean aura()
	{
		return false;
	}
}
