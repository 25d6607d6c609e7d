package cylatec.compat.prcompat;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import cylatec.compat.CompatModule;
import cylatec.compat.tconstruct.LiquidRedstone;
import cylatec.init.MC3Blocks;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

/**
 * Project Red compatibility. Holds the one liquid redstone fluid that the other modules share:
 * the one already registered under "liquidredstone", or a new one made here. It is set in init,
 * so it is ready before any module's post init.
 */
public class PRCompatCompat extends CompatModule
{
	public static Fluid liquidRedstone;

	@Override
	public void onInit(FMLInitializationEvent event)
	{
		liquidRedstone = FluidRegistry.getFluid("liquidredstone");
		if (liquidRedstone == null)
		{
			liquidRedstone = new Fluid("liquidredstone").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidredstone");
			FluidRegistry.registerFluid(liquidRedstone);
			liquidRedstone.setBlock(MC3Blocks.addBlock(new LiquidRedstone(liquidRedstone, Material.field_151587_i), "liquidredstone"));
		}
	}
}
