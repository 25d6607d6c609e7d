// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.creativetab;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public abstract class CreativeTabs
{
	public static final CreativeTabs field_78031_c = simple("decorations", Item.func_150898_a(Blocks.field_150345_g));
	public static final CreativeTabs field_78037_j = simple("combat", Items.field_151072_bj);
	public static final CreativeTabs field_78035_l = simple("materials", Items.field_151055_y);

	/**
	 * The label is ignored and the tab is never listed here, unlike Minecraft, which keeps the
	 * label and registers the tab.
	 */
	public CreativeTabs(String label)
	{
	}

	private static CreativeTabs simple(String label, final Item icon)
	{
		return new CreativeTabs(label)
		{
			public Item func_78016_d() { return icon; }
		};
	}

	public abstract Item func_78016_d();
}
