package cylatec.blocks;

import cylatec.api.block.IBlockDamageable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * A block that tools cannot break but the matching weapon can: it breaks when a damage type with
 * bit (1 << meta) set hits it, for example meta 2 (missiles) or meta 1 (bombs).
 */
public class DamageableBlock extends BasicBlock implements IBlockDamageable
{
	public DamageableBlock()
	{
		super(Material.field_151576_e, -1.0F, 6000000.0F, field_149769_e);
	}

	@Override
	public void damaged(World world, int x, int y, int z, int damageType, EntityLivingBase cause)
	{
		if (!world.field_72995_K && (damageType & 1 << world.func_72805_g(x, y, z)) != 0)
			world.func_147480_a(x, y, z, false);
	}
}
