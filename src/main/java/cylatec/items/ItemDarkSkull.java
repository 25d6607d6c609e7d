/*
 * Holds four heads in one item, told apart by stack damage; the damage picks both the unlocalized
 * name suffix and the icon through the same clamped index, and the creative list offers one stack
 * per type.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

/** Heads of the dark mobs, by damage: wither skeleton, skeleton, zombie, creeper. */
public class ItemDarkSkull extends Item
{
	public static final String[] TYPES = {"witherskeleton", "skeleton", "zombie", "creeper"};

	@SideOnly(Side.CLIENT)
	private IIcon[] icons;

	public ItemDarkSkull()
	{
		this.func_77627_a(true);
		// With subtypes on and zero max damage, the damage value serves as the head index, not as
		// wear.
		this.func_77656_e(0);
	}

	private static int type(int damage)
	{
		// Out-of-range damage falls back to 0, so 7 or -1 names and draws a wither skeleton head
		// instead of overrunning the arrays.
		return damage < 0 || damage >= TYPES.length ? 0 : damage;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		// Damage 2 gives the base name plus ".zombie".
		return super.func_77658_a() + "." + TYPES[type(stack.func_77960_j())];
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_77617_a(int damage)
	{
		return icons[type(damage)];
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		// Filled in TYPES order, so icons[i] matches TYPES[i].
		icons = new IIcon[TYPES.length];
		for (int i = 0; i < TYPES.length; i++)
			icons[i] = register.func_94245_a("mc3:darkskull_" + TYPES[i]);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		for (int i = 0; i < TYPES.length; i++)
			list.add(new ItemStack(item, 1, i));
	}
}
