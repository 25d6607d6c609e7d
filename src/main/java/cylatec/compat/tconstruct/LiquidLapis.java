/*
 * A placeable lapis fluid block, textured under the liquidlapis name.
 */
package cylatec.compat.tconstruct;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

public class LiquidLapis extends LiquidCompat
{
	public LiquidLapis(Fluid fluid, Material material)
	{
		super(fluid, material, "liquidlapis");
	}
}
