/*
 * Records who placed a mining laser as a UUID in its tile entity. The block is not opaque and
 * returns render type -1, so the tile entity renderer bound in the client proxy draws it.
 */
package cylatec.blocks;

import cylatec.tileentity.TileEntityMiningLaser;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** The mining laser; it remembers who placed it, for the fake player that breaks the blocks. */
public class MiningLaserBlock extends BlockTile
{
	public MiningLaserBlock()
	{
		super(Material.field_151573_f, TileEntityMiningLaser.class);
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		if (entity != null && tile instanceof TileEntityMiningLaser)
			((TileEntityMiningLaser)tile).placer = entity instanceof EntityPlayer ? ((EntityPlayer)entity).func_146103_bH().getId() : entity.func_110124_au();
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public int func_149645_b()
	{
		return -1;
	}
}
