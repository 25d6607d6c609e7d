package cylatec.tileentity.transport;

import codechicken.multipart.TMultiPart;
import codechicken.multipart.TileMultipart;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * A pipe joined to its neighbours on the sides where canConnect allows it. Each tick both sides
 * work the joins out from the same blocks, the renderer reads connects, and a change is saved
 * (bit i of "Connections" is side i) and marks the block for an update.
 */
public abstract class TileEntityPipe extends TileEntity implements IPipe
{
	protected final boolean[] connections = new boolean[6];

	public abstract boolean canConnect(ForgeDirection side);

	public boolean connects(ForgeDirection side)
	{
		return side != ForgeDirection.UNKNOWN && connections[side.ordinal()];
	}

	@Override
	public boolean isSideValid(ForgeDirection side)
	{
		return side != ForgeDirection.UNKNOWN;
	}

	/** The pipe in the tile, or in a multipart's centre slot; null if there is none. */
	public static IPipe getPipe(TileEntity tile)
	{
		if (tile instanceof IPipe)
			return (IPipe)tile;
		if (tile instanceof TileMultipart)
		{
			TMultiPart part = ((TileMultipart)tile).partMap(6);
			if (part instanceof IPipe)
				return (IPipe)part;
		}
		return null;
	}

	@Override
	public void func_145845_h()
	{
		boolean changed = false;
		for (ForgeDirection side : ForgeDirection.VALID_DIRECTIONS)
		{
			boolean c = isSideValid(side) && canConnect(side);
			changed |= c != connections[side.ordinal()];
			connections[side.ordinal()] = c;
		}
		if (changed && !field_145850_b.field_72995_K)
		{
			func_70296_d();
			field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		byte mask = nbt.func_74771_c("Connections");
		for (int i = 0; i < 6; i++)
			connections[i] = (mask >> i & 1) != 0;
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		byte mask = 0;
		for (int i = 0; i < 6; i++)
			if (connections[i])
				mask |= 1 << i;
		nbt.func_74774_a("Connections", mask);
	}
}
