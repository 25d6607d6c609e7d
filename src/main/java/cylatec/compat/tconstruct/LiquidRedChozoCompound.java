/*
 * A placeable red chozo compound fluid block, textured under the liquidredchozocompound name.
 */
package cylatec.compat.tconstruct;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

public class LiquidRedChozoCompound extends LiquidCompat
{
	public LiquidRedChozoCompound(Fluid fluid, Material material)
	{
		super(fluid, material, "liquidredchozocompound");
	}
}
