/*
 * Red phazon rock, a PhazonBlock at light 0.4, drawn with one texture kept in a static field.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

/** Red phazon rock. Its icon is static so the hypermode shader can find it. */
public class RedPhazon extends PhazonBlock
{
	@SideOnly(Side.CLIENT)
	public static IIcon icon;

	public RedPhazon()
	{
		super(Material.field_151576_e, 3.0F, 10.0F, field_149769_e);
		func_149715_a(0.4F);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		return icon;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register)
	{
		// Fills the static field at texture registration; the getter returns it for every side and
		// meta.
		icon = register.func_94245_a("mc3:redphazon");
	}
}
