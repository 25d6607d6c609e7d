/*
 * A placeable purple chozo compound fluid block, textured under the liquidpurplechozocompound
 * name.
 */
package cylatec.compat.tconstruct;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

public class LiquidPurpleChozoCompound extends LiquidCompat
{
	public LiquidPurpleChozoCompound(Fluid fluid, Material material)
	{
		super(fluid, material, "liquidpurplechozocompound");
	}
}
