package cylatec.api;

import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

/**
 * Moves an entity to another dimension without any portal: it lands on the highest solid block
 * at its own x and z.
 */
public class BasicTeleporter extends Teleporter
{
	private final WorldServer world;
	
	public BasicTeleporter(WorldServer world)
	{
		super(world);
		this.world = world;
	}
	
	@Override
	public void func_77185_a(Entity entity, double x, double y, double z, float yaw)
	{
		int bX = MathHelper.func_76128_c(entity.field_70165_t);
		int bZ = MathHelper.func_76128_c(entity.field_70161_v);
		int top = world.func_72825_h(bX, bZ);
		entity.func_70012_b(entity.field_70165_t, top + 0.5D, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
		entity.field_70159_w = entity.field_70181_x = entity.field_70179_y = 0D;
	}
	
	@Override
	public boolean func_77184_b(Entity entity, double x, double y, double z, float yaw)
	{
		return false;
	}
	
	@Override
	public boolean func_85188_a(Entity entity)
	{
		return true;
	}
	
	@Override
	public void func_85189_a(long time) {}
}
