// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.creativetab;

import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

public abstract class CreativeTabs
{
	public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
	public static final CreativeTabs field_78030_b = simple("buildingBlocks", Item.func_150898_a(Blocks.field_150348_b));
	public static final CreativeTabs field_78031_c = simple("decorations", Item.func_150898_a(Blocks.field_150345_g));
	public static final CreativeTabs field_78026_f = simple("misc", Items.field_151129_at);
	public static final CreativeTabs field_78040_i = simple("tools", Items.field_151055_y);
	public static final CreativeTabs field_78037_j = simple("combat", Items.field_151072_bj);
	public static final CreativeTabs field_78035_l = simple("materials", Items.field_151055_y);

	private final int field_78033_n;
	private final String field_78034_o;
	private ItemStack field_151245_t;

	public CreativeTabs(String label)
	{
		this(field_78032_a.length, label);
	}

	public CreativeTabs(int index, String label)
	{
		if (index >= field_78032_a.length)
		{
			CreativeTabs[] grown = new CreativeTabs[index + 1];
			System.arraycopy(field_78032_a, 0, grown, 0, field_78032_a.length);
			field_78032_a = grown;
		}
		field_78033_n = index;
		field_78034_o = label;
		field_78032_a[index] = this;
	}

	private static CreativeTabs simple(String label, final Item icon)
	{
		return new CreativeTabs(label)
		{
			public Item func_78016_d() { return icon; }
		};
	}

	public int func_78021_a() { return field_78033_n; }
	public String func_78013_b() { return field_78034_o; }
	public String func_78024_c() { return StatCollector.func_74838_a("itemGroup." + field_78034_o); }
	public abstract Item func_78016_d();
	public int func_151243_f() { return 0; }

	public ItemStack func_151244_d()
	{
		if (field_151245_t == null) field_151245_t = new ItemStack(func_78016_d(), 1, func_151243_f());
		return field_151245_t;
	}

	/** Every registered item's sub items that show on this tab. */
	public void func_78018_a(List list)
	{
		for (Object o : Item.field_150901_e)
		{
			Item item = (Item)o;
			if (item.func_77640_w() == this) item.func_150895_a(item, this, list);
		}
	}
}
