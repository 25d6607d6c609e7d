// Stand-in for the Tinkers' Construct API (stubs/): the members the mod calls.
package tconstruct.util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class ItemHelper
{
	/** Adds the stack to the event's drops, at the dying entity. */
	public static void addDrops(LivingDropsEvent event, ItemStack stack)
	{
		EntityLivingBase e = event.entityLiving;
		EntityItem item = new EntityItem(e.field_70170_p, e.field_70165_t, e.field_70163_u, e.field_70161_v, stack);
		item.field_145804_b = 10;
		event.drops.add(item);
	}
}
