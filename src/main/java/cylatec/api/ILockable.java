package cylatec.api;

import cylatec.api.data.LockData;
import cylatec.api.data.LockOn;
import cylatec.api.type.VisorType;

import net.minecraft.entity.player.EntityPlayer;

/**
 * An entity, block or tile entity with its own lock-on points. Entities get 0, 0, 0 as the
 * coordinates.
 */
public interface ILockable
{
	/** The points that can be locked, or null for none. */
	public LockData[] getLockonPoints(EntityPlayer player, VisorType visormode, boolean seeker, int x, int y, int z);
	
	/** Called when a player locks onto one of the points. */
	public void onLock(EntityPlayer player, VisorType visormode, boolean seeker, LockOn lock);
	
	/** The scan visor's lines for the scanned part id. */
	public String[] scanData(EntityPlayer player, byte id);
	
	/** The log book entry the scan unlocks, or null. */
	public String logbook(EntityPlayer player, byte id);
}
