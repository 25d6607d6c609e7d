// Stand-in for ForgeMultipart (stubs/): the members the mod calls.
package codechicken.multipart;

import net.minecraft.tileentity.TileEntity;

/** A block space shared by parts: slots 0-5 are the faces (by ForgeDirection ordinal), 6 is the centre. */
public class TileMultipart extends TileEntity
{
	public final TMultiPart[] parts = new TMultiPart[27];

	public TMultiPart partMap(int slot)
	{
		return slot >= 0 && slot < parts.length ? parts[slot] : null;
	}
}
