package cylatec.entity.item;

import cylatec.api.item.IBeam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A power bomb refill: one power bomb for the held beam, taken only while that beam is not full. */
public class EntityPowerBombRefill extends EntityRefill
{
	public EntityPowerBombRefill(World world)
	{
		super(world);
	}

	public EntityPowerBombRefill(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	@Override
	protected boolean apply(EntityPlayer player)
	{
		ItemStack stack = player.func_70694_bm();
		if (stack == null || !(stack.func_77973_b() instanceof IBeam)) return false;
		IBeam beam = (IBeam)stack.func_77973_b();
		if (beam.getPowerBombs(stack) >= beam.getMaxPowerBombs(stack)) return false;
		beam.changePowerBombs(stack, 1);
		return true;
	}
}
