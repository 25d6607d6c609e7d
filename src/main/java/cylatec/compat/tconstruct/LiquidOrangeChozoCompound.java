/*
 * A placeable orange chozo compound fluid block, textured under the liquidorangechozocompound
 * name.
 */
package cylatec.compat.tconstruct;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

public class LiquidOrangeChozoCompound extends LiquidCompat
{
	public LiquidOrangeChozoCompound(Fluid fluid, Material material)
	{
		super(fluid, material, "liquidorangechozocompound");
	}
}
