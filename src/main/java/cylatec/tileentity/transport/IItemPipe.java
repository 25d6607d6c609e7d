package cylatec.tileentity.transport;

import java.util.List;

import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * A pipe that carries TravelingStacks. A stack removes itself from stacks() and adds a new one to
 * the next pipe's stacks() while it updates, so the owner updates a copy of the list.
 */
public interface IItemPipe
{
	public boolean canOutput(ForgeDirection side);

	public boolean canInput(ForgeDirection side);

	public boolean connects(ForgeDirection side);

	public List<TravelingStack> stacks();

	public World world();

	public int x();

	public int y();

	public int z();
}
