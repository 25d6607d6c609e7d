// Stand-in for Minecraft 1.7.10 (stubs/): the spawn egg, plain but working.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

/** Its damage is an egg id of EntityList; used on a block face it spawns that creature there. */
public class ItemMonsterPlacer extends Item
{
	public ItemMonsterPlacer()
	{
		this.func_77627_a(true);
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz)
	{
		if (world.field_72995_K) return true;
		Entity entity = func_77840_a(world, stack.func_77960_j(), x + Facing.field_71586_b[side] + 0.5D, y + Facing.field_71587_c[side], z + Facing.field_71585_d[side] + 0.5D);
		// Unlike vanilla, an egg's custom name is not given to the creature, and clicking the top
		// of a fence adds no half-block lift.
		if (entity != null && !player.field_71075_bZ.field_75098_d) --stack.field_77994_a;
		return true;
	}

	public static Entity func_77840_a(World world, int id, double x, double y, double z)
	{
		if (!EntityList.field_75627_a.containsKey(id)) return null;
		Entity entity = EntityList.func_75616_a(id, world);
		if (entity instanceof EntityLiving)
		{
			EntityLiving living = (EntityLiving)entity;
			entity.func_70012_b(x, y, z, world.field_73012_v.nextFloat() * 360.0F - 180.0F, 0.0F);
			living.field_70759_as = living.field_70761_aq = living.field_70177_z;
			living.func_110161_a(null);
			world.func_72838_d(entity);
		}
		return entity;
	}
}
