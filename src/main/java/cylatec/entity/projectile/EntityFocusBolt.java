/*
 * Throwable bolt that marks itself dead at 200 ticks, ignores entity hits and acts only on block
 * hits. On such a hit it dies on both sides, then on the server alone turns every position of the
 * 16x16 column, heights 0 to 255, into air. It then marks dead every non-player entity inside that
 * same box.
 */
package cylatec.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * A bolt that, on hitting a block, clears every block of the chunk column it lands in and removes all
 * non-player entities inside it.
 */
public class EntityFocusBolt extends EntityThrowable
{

	public EntityFocusBolt(World world)
	{
		super(world);
	}

	public EntityFocusBolt(World world, EntityLivingBase thrower)
	{
		super(world, thrower);
		
	}

	public EntityFocusBolt(World world, double x, double y, double z)
	{
		super(world, x, y, z);
		
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// The age cap is what ends a bolt that never strikes a block.
		if(field_70173_aa >= 200)
		{
			this.func_70106_y();
		}
	}
	
	protected void func_70184_a(MovingObjectPosition position)
	{
		// Entity hits return here and the bolt keeps flying.
		if(position.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK)
		{
			return;
		}
		
		// Marked dead before the side check, so the client copy disappears as well.
		func_70106_y();

		if(field_70170_p.field_72995_K)
		{
			return;
		}

		// align to the chunk the block belongs to
		int startx = position.field_72311_b & 0xfffffff0;
		// Masking off the low 4 bits rounds down, so z = -5 becomes -16 and z = 21 becomes 16;
		// negative positions still map to their column's lowest corner.
		int startz = position.field_72309_d & 0xfffffff0;

		// 16 * 16 * 256 = 65536 block changes in a single tick.
		for (int y = 0; y < 256; y++)
		{
			for (int x = 0; x < 16; x++)
			{
				for (int z = 0; z < 16; z++)
				{
					field_70170_p.func_147468_f(x + startx, y, z + startz);
				}
			}
		}

		// The query box covers the cleared column over its full height, 0 to 256.
		@SuppressWarnings("unchecked")
		List<Entity> list = field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(startx, 0D, startz, startx + 16D, 256D, startz + 16D));

		for(Entity e : list)
		{
			if(e instanceof EntityPlayer)
			{
				continue;
			}

			e.func_70106_y();
		}
	}

}
