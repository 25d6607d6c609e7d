// Stand-in for the WAILA API (stubs/): the members the mod calls.
package mcp.mobius.waila.api;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** Supplies the tooltip for an entity: an entity to show instead (null: itself), lines, and server data. */
public interface IWailaEntityProvider
{
	Entity getWailaOverride(IWailaEntityAccessor accessor, IWailaConfigHandler config);

	List<String> getWailaHead(Entity entity, List<String> tip, IWailaEntityAccessor accessor, IWailaConfigHandler config);

	List<String> getWailaBody(Entity entity, List<String> tip, IWailaEntityAccessor accessor, IWailaConfigHandler config);

	List<String> getWailaTail(Entity entity, List<String> tip, IWailaEntityAccessor accessor, IWailaConfigHandler config);

	NBTTagCompound getNBTData(EntityPlayerMP player, Entity entity, NBTTagCompound tag, World world);
}
