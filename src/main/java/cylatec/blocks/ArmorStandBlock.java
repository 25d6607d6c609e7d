/*
 * Equips and strips armour on a stand tile entity, acting on the server only, and only for the
 * lockee while the stand is locked. A player placing it becomes the lockee and locks it. Using it
 * then fits held armour, toggles the lock on a sneak with an empty hand, or hands back all four
 * pieces.
 */
package cylatec.blocks;

import cylatec.tileentity.TileEntityArmorStand;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The armour stand, locked to the player who placed it. Using it with armour in hand puts the
 * piece on, with an empty hand takes the pieces back, sneaking toggles the lock; while locked only
 * the owner may do any of it.
 */
public class ArmorStandBlock extends BlockTile
{
	public ArmorStandBlock()
	{
		super(Material.field_151573_f, TileEntityArmorStand.class);
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		if (entity instanceof EntityPlayer && tile instanceof TileEntityArmorStand)
		{
			((TileEntityArmorStand)tile).setLockee(entity.func_70005_c_());
			((TileEntityArmorStand)tile).setLocked(true);
		}
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz)
	{
		TileEntity te = world.func_147438_o(x, y, z);
		// The client only reports success, so the server alone changes the stand.
		if (world.field_72995_K || !(te instanceof TileEntityArmorStand))
			return true;
		TileEntityArmorStand stand = (TileEntityArmorStand)te;
		ItemStack held = player.func_70694_bm();
		if (stand.isLocked() && !player.func_70005_c_().equals(stand.getLockee()))
			return true;
		if (held != null)
		{
			// Non-armour items get -1 so the range check refuses them; the armour type, 0 to 3,
			// picks the slot.
			int type = held.func_77973_b() instanceof ItemArmor ? ((ItemArmor)held.func_77973_b()).field_77881_a : -1;
			if (type >= 0 && type < 4 && stand.getArmor(type) == null && stand.func_94041_b(type, held))
			{
				// One item is split off the held stack, so holding three leaves two.
				stand.addArmor(held.func_77979_a(1), type);
				// An emptied stack is cleared from the selected slot rather than left at size
				// zero.
				if (held.field_77994_a <= 0)
					player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
			}
			return true;
		}
		if (player.func_70093_af())
		{
			stand.setLocked(!stand.isLocked());
			return true;
		}
		for (int slot = 0; slot < 4; slot++)
		{
			ItemStack piece = stand.func_70304_b(slot);
			// Pieces that do not fit in the inventory are dropped at the player.
			if (piece != null && !player.field_71071_by.func_70441_a(piece))
				player.func_71019_a(piece, false);
		}
		stand.checkArmorSlots();
		world.func_147471_g(x, y, z);
		return true;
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
