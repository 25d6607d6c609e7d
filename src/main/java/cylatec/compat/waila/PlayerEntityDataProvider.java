/*
 * Adds a player's suit energy to Waila's body for a player entity. The line appears only when its
 * toggle is on and the armor slot holds an IMetroidArmor. The other hooks keep Waila's defaults.
 */
package cylatec.compat.waila;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaEntityAccessor;
import mcp.mobius.waila.api.IWailaEntityProvider;

import cylatec.api.item.IMetroidArmor;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Shows a player's suit energy, which the chestplate holds.
 */
public class PlayerEntityDataProvider implements IWailaEntityProvider
{
	@Override
	public Entity getWailaOverride(IWailaEntityAccessor accessor, IWailaConfigHandler config)
	{
		// Null keeps the entity itself as the shown target.
		return null;
	}

	@Override
	public List<String> getWailaHead(Entity entity, List<String> tip, IWailaEntityAccessor accessor, IWailaConfigHandler config)
	{
		return tip;
	}

	@Override
	public List<String> getWailaBody(Entity entity, List<String> tip, IWailaEntityAccessor accessor, IWailaConfigHandler config)
	{
		if (config.getConfig("waila.mc3.player.showEnergy") && entity instanceof EntityPlayer)
		{
			// Armor slot index 2 is the chestplate; it is empty for a player without one.
			ItemStack chest = ((EntityPlayer) entity).func_82169_q(2);
			if (chest != null && chest.func_77973_b() instanceof IMetroidArmor)
			{
				IMetroidArmor armor = (IMetroidArmor) chest.func_77973_b();
				// Both values are cut down to whole numbers, so 99.9 shows as 99.
				tip.add("Energy: " + (int) armor.getEnergy(chest) + " / " + (int) armor.getMaxEnergy(chest));
			}
		}
		return tip;
	}

	@Override
	public List<String> getWailaTail(Entity entity, List<String> tip, IWailaEntityAccessor accessor, IWailaConfigHandler config)
	{
		return tip;
	}

	@Override
	public NBTTagCompound getNBTData(EntityPlayerMP player, Entity entity, NBTTagCompound tag, World world)
	{
		// No extra server data is needed, so the tag is returned as it came.
		return tag;
	}
}
