package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

/**
 * Block of a giant phazon mushroom: cap (icon) or, at meta 10 as for vanilla mushroom blocks, stem
 * (icon2). The icons are static so the hypermode shader can find them.
 */
public class PhazonMushroomBlock extends BasicBlock
{
	@SideOnly(Side.CLIENT)
	public static IIcon icon, icon2;

	public PhazonMushroomBlock()
	{
		super(Material.field_151575_d, 0.2F, 1.0F, field_149766_f);
		func_149715_a(0.3F);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		return meta == 10 ? icon2 : icon;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register)
	{
		icon = register.func_94245_a("mc3:phazonmushroom");
		icon2 = register.func_94245_a("mc3:phazonmushroom_stem");
	}
}
