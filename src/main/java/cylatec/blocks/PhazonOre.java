package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

/**
 * Glowing phazon. Meta 0 is blue phazon, meta 1 the dark phazon vein found in stone. The icons are
 * static so the hypermode shader can find them.
 */
public class PhazonOre extends PhazonBlock
{
	@SideOnly(Side.CLIENT)
	public static IIcon icon, icon2;

	public PhazonOre()
	{
		super(Material.field_151576_e, 5.0F, 20.0F, field_149778_k);
		func_149715_a(0.5F);
	}

	@Override
	public int func_149692_a(int meta)
	{
		return meta & 1;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		return (meta & 1) == 0 ? icon : icon2;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register)
	{
		icon = register.func_94245_a("mc3:phazon");
		icon2 = register.func_94245_a("mc3:darkphazon");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(item, 1, 0));
		list.add(new ItemStack(item, 1, 1));
	}
}
