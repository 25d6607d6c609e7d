/*
 * A placeable chozo compound fluid block, textured under the liquidchozocompound name.
 */
package cylatec.compat.tconstruct;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

public class LiquidChozoCompound extends LiquidCompat
{
	public LiquidChozoCompound(Fluid fluid, Material material)
	{
		super(fluid, material, "liquidchozocompound");
	}
}
