package cylatec.blocks;

import cylatec.Main;
import cylatec.networking.client.TileGuiPacket;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** A block whose tile entity has a screen (BGM setter, boss spawner); using it opens that screen. */
public class GuiBlock extends BlockTile
{
	public GuiBlock(Class<? extends TileEntity> tile)
	{
		super(Material.field_151573_f, tile);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz)
	{
		if (!world.field_72995_K && player instanceof EntityPlayerMP)
			Main.network.sendTo(new TileGuiPacket(world.func_147438_o(x, y, z)), (EntityPlayerMP)player);
		return true;
	}
}
