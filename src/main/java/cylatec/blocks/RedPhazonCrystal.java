/*
 * A see-through red phazon crystal on PhazonBlock, with glass material, light 0.75 and one static
 * texture.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

/** A see-through red phazon crystal. Its icon is static so the hypermode shader can find it. */
public class RedPhazonCrystal extends PhazonBlock
{
	@SideOnly(Side.CLIENT)
	public static IIcon icon;

	public RedPhazonCrystal()
	{
		super(Material.field_151592_s, 1.0F, 5.0F, field_149778_k);
		func_149715_a(0.75F);
	}

	@Override
	public boolean func_149662_c()
	{
		// Not opaque, so faces of the blocks behind it are still drawn.
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int func_149701_w()
	{
		// Render pass 1 puts it in the translucent pass, drawn after solid blocks.
		return 1;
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
		icon = register.func_94245_a("mc3:redphazoncrystal");
	}
}
