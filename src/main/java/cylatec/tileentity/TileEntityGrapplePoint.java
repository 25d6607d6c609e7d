/*
 * Implements ILockable for a block whose only behaviour is its lock point; locking, scanning and
 * the logbook do nothing.
 */
package cylatec.tileentity;

import cylatec.api.ILockable;
import cylatec.api.data.LockData;
import cylatec.api.data.LockDataGrapple;
import cylatec.api.data.LockOn;
import cylatec.api.type.VisorType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

/** The grapple point's one lock point: a grapple lock at the block's centre, under any visor. */
public class TileEntityGrapplePoint extends TileEntity implements ILockable
{
	@Override
	public LockData[] getLockonPoints(EntityPlayer player, VisorType visormode, boolean seeker, int x, int y, int z)
	{
		// Uses the x, y, z passed in, not this tile's own fields; adding 0.5 moves from the block
		// corner to its centre, so block 3, 64, -2 gives 3.5, 64.5, -1.5.
		return new LockData[]{new LockDataGrapple(x + 0.5D, y + 0.5D, z + 0.5D)};
	}

	@Override
	public void onLock(EntityPlayer player, VisorType visormode, boolean seeker, LockOn lock)
	{
	}

	@Override
	public String[] scanData(EntityPlayer player, byte id)
	{
		// An empty array rather than null, so there are no scan lines.
		return new String[0];
	}

	@Override
	public String logbook(EntityPlayer player, byte id)
	{
		// Null: the block has no logbook entry.
		return null;
	}
}
