package cylatec.compat.tconstruct;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

/**
 * A placeable compat fluid. Its icons are mc3:<name>_still and mc3:<name>_flow, shared with the
 * fluid itself.
 */
public class LiquidCompat extends BlockFluidClassic
{
	private final String name;
	@SideOnly(Side.CLIENT)
	private IIcon still, flow;

	public LiquidCompat(Fluid fluid, Material material, String name)
	{
		super(fluid, material);
		this.name = name;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register)
	{
		still = register.func_94245_a("mc3:" + name + "_still");
		flow = register.func_94245_a("mc3:" + name + "_flow");
		getFluid().setIcons(still, flow);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		// Top and bottom faces show the still texture, the sides the flowing one.
		return side <= 1 ? still : flow;
	}
}
