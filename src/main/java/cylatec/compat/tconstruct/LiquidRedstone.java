/*
 * A placeable liquid redstone fluid block, textured under the liquidredstone name.
 */
package cylatec.compat.tconstruct;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

public class LiquidRedstone extends LiquidCompat
{
	public LiquidRedstone(Fluid fluid, Material material)
	{
		super(fluid, material, "liquidredstone");
	}
}
