/*
 * Shows a dark beacon's levels and its two effects. The server writes the tile's saved data into
 * the Waila tag, and the client body reads Levels, Primary and Secondary from it. Each line has
 * its own config toggle.
 */
package cylatec.compat.waila;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

/**
 * Shows a dark beacon's pyramid levels and its two effects, read from the tile's saved data that
 * the server sends along (keys Levels, Primary, Secondary; an effect id of 0 means none).
 */
public class DarkBeaconDataProvider extends BlockDataProvider
{
	@Override
	public List<String> getWailaBody(ItemStack stack, List<String> tip, IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		NBTTagCompound tag = accessor.getNBTData();
		// No data has arrived yet, so the tip is left as it is.
		if (tag == null)
		{
			return tip;
		}
		if (config.getConfig("waila.mc3.beacon.showLevels"))
		{
			tip.add("Levels: " + tag.func_74762_e("Levels"));
		}
		if (config.getConfig("waila.mc3.beacon.showPrimary"))
		{
			addEffect(tip, "Primary: ", tag.func_74762_e("Primary"));
		}
		if (config.getConfig("waila.mc3.beacon.showSecondary"))
		{
			addEffect(tip, "Secondary: ", tag.func_74762_e("Secondary"));
		}
		return tip;
	}

	private static void addEffect(List<String> tip, String label, int id)
	{
		// Id 0, an id past the potion table, or an empty slot adds no line, so a bad id can't
		// index out of range.
		if (id > 0 && id < Potion.field_76425_a.length && Potion.field_76425_a[id] != null)
		{
			// The effect's name key is translated into the player's language.
			tip.add(label + StatCollector.func_74838_a(Potion.field_76425_a[id].func_76393_a()));
		}
	}

	@Override
	public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity te, NBTTagCompound tag, World world, int x, int y, int z)
	{
		// The tile's full saved data is written into the tag, which is how the client gets the
		// keys read above.
		te.func_145841_b(tag);
		return tag;
	}
}
