package cylatec.tileentity;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

/**
 * A beacon: every 80 ticks it counts the full layers of metal blocks under it (Levels, up to 4)
 * and gives the players within 10 + 10 * Levels its Primary effect (level II when Secondary is the
 * same) and its Secondary effect from four levels on. Effect ids of 0 mean none.
 */
public class TileEntityDarkBeacon extends TileEntity
{
	public int levels, primary, secondary;

	@Override
	public void func_145845_h()
	{
		if (field_145850_b.field_72995_K || field_145850_b.func_82737_E() % 80L != 0L)
			return;
		levels = 0;
		for (int l = 1; l <= 4 && layer(l); l++)
			levels = l;
		if (levels == 0 || primary <= 0)
			return;
		double r = 10 + levels * 10;
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(field_145851_c - r, field_145848_d - r, field_145849_e - r, field_145851_c + 1 + r, field_145848_d + 1 + r, field_145849_e + 1 + r);
		for (Object o : field_145850_b.func_72872_a(EntityPlayer.class, box))
		{
			EntityPlayer player = (EntityPlayer)o;
			give(player, primary, primary == secondary && levels >= 4 ? 1 : 0);
			if (levels >= 4 && secondary > 0 && secondary != primary)
				give(player, secondary, 0);
		}
	}

	private boolean layer(int l)
	{
		int y = field_145848_d - l;
		for (int x = field_145851_c - l; x <= field_145851_c + l; x++)
			for (int z = field_145849_e - l; z <= field_145849_e + l; z++)
				if (field_145850_b.func_147439_a(x, y, z).func_149688_o() != Material.field_151573_f)
					return false;
		return true;
	}

	private static void give(EntityPlayer player, int id, int amplifier)
	{
		if (id > 0 && id < Potion.field_76425_a.length && Potion.field_76425_a[id] != null)
			player.func_70690_d(new PotionEffect(id, 180, amplifier, true));
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		levels = tag.func_74762_e("Levels");
		primary = tag.func_74762_e("Primary");
		secondary = tag.func_74762_e("Secondary");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("Levels", levels);
		tag.func_74768_a("Primary", primary);
		tag.func_74768_a("Secondary", secondary);
	}
}
