// Stand-in for the Galacticraft API (stubs/): the members the mod calls.
package micdoodle8.mods.galacticraft.api.event.oxygen;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.living.LivingEvent;

/** Posted on the Forge bus when an entity lacks oxygen; cancelling Pre spares it. */
public abstract class GCCoreOxygenSuffocationEvent extends LivingEvent
{
	public GCCoreOxygenSuffocationEvent(EntityLivingBase entity)
	{
		super(entity);
	}

	@Cancelable
	public static class Pre extends GCCoreOxygenSuffocationEvent
	{
		public Pre(EntityLivingBase entity)
		{
			super(entity);
		}
	}
}
