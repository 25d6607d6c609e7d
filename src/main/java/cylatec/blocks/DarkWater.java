/*
 * A Forge classic fluid block for dark water, with its own still and flowing textures registered
 * on the client.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

/** The water of the dark world. */
public class DarkWater extends BlockFluidClassic
{
	@SideOnly(Side.CLIENT)
	private IIcon stillIcon, flowingIcon;

	public DarkWater(Fluid fluid, Material material)
	{
		super(fluid, material);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		// Sides 0 and 1, the bottom and top faces, show the still texture; the four walls show the
		// flowing one.
		return side <= 1 ? stillIcon : flowingIcon;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register)
	{
		stillIcon = register.func_94245_a("mc3:darkwater_still");
		flowingIcon = register.func_94245_a("mc3:darkwater_flow");
	}
}
