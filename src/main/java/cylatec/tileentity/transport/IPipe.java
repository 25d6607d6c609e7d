package cylatec.tileentity.transport;

import net.minecraftforge.common.util.ForgeDirection;

/** A pipe; a neighbour asks it whether the given side of it may be joined. */
public interface IPipe
{
	public boolean isSideValid(ForgeDirection side);
}
