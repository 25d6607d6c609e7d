package cylatec.dimensions;

import java.util.HashMap;
import java.util.Map;

import cylatec.init.MC3Blocks;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

/**
 * Moves an entity through a dark portal into this teleporter's world: it lands on the south side
 * of a dark portal near its own x and z, the nearest one within 16 blocks, or one built there on a
 * stone pad.
 */
public abstract class PortalTeleporter extends Teleporter
{
	private static final int RANGE = 16;

	protected final WorldServer world;
	/** Whether built portals stand on a portal aura (a safe spot in a dark world). */
	private final boolean aura;
	private final Map<Long, ChunkCoordinates> portals = new HashMap<Long, ChunkCoordinates>();

	public PortalTeleporter(WorldServer world, boolean aura)
	{
		super(world);
		this.world = world;
		this.aura = aura;
	}

	/** The position code to cache for a portal at x, y, z, stamped with the world's time. */
	protected abstract ChunkCoordinates code(int x, int y, int z);

	@Override
	public boolean func_77184_b(Entity entity, double x, double y, double z, float yaw)
	{
		int bX = MathHelper.func_76128_c(entity.field_70165_t);
		int bZ = MathHelper.func_76128_c(entity.field_70161_v);
		long key = (long)bX << 32 | bZ & 0xFFFFFFFFL;
		ChunkCoordinates p = portals.get(key);
		if (p == null)
		{
			double best = -1;
			for (int i = bX - RANGE; i <= bX + RANGE; i++)
				for (int k = bZ - RANGE; k <= bZ + RANGE; k++)
					for (int j = 1; j < 255; j++)
					{
						double d = (i - bX) * (i - bX) + (k - bZ) * (k - bZ);
						if ((best < 0 || d < best) && world.func_147439_a(i, j, k) == MC3Blocks.darkportal)
						{
							best = d;
							p = new ChunkCoordinates(i, j, k);
						}
					}
			if (p == null)
				return false;
		}
		portals.put(key, code(p.field_71574_a, p.field_71572_b, p.field_71573_c));
		entity.func_70012_b(p.field_71574_a + 0.5D, p.field_71572_b, p.field_71573_c + 1.5D, entity.field_70177_z, 0.0F);
		entity.field_70159_w = entity.field_70181_x = entity.field_70179_y = 0.0D;
		return true;
	}

	/** A closed portal on the ground at the entity's column, with a 3x4 pad and room to stand. */
	@Override
	public boolean func_85188_a(Entity entity)
	{
		int x = MathHelper.func_76128_c(entity.field_70165_t);
		int z = MathHelper.func_76128_c(entity.field_70161_v);
		int y = MathHelper.func_76125_a(world.func_72825_h(x, z), 2, 250);
		for (int i = -1; i <= 1; i++)
			for (int k = -1; k <= 2; k++)
			{
				if (!world.func_147439_a(x + i, y - 1, z + k).func_149688_o().func_76220_a())
					world.func_147449_b(x + i, y - 1, z + k, Blocks.field_150348_b);
				for (int j = 0; j < 3; j++)
					world.func_147468_f(x + i, y + j, z + k);
			}
		if (aura)
			world.func_147449_b(x, y - 1, z, MC3Blocks.portalaura);
		world.func_147449_b(x, y, z, MC3Blocks.darkportal);
		return true;
	}
}
