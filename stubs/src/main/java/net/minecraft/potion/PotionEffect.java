// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class PotionEffect
{
	private int field_76462_a;
	private int field_76460_b;
	private int field_76461_c;
	private boolean field_82724_e;
	private List<ItemStack> curativeItems;

	public PotionEffect(int id, int duration, int amplifier) { this(id, duration, amplifier, false); }

	public PotionEffect(int id, int duration, int amplifier, boolean ambient)
	{
		field_76462_a = id;
		field_76460_b = duration;
		field_76461_c = amplifier;
		field_82724_e = ambient;
		curativeItems = new ArrayList<ItemStack>();
		curativeItems.add(new ItemStack(Items.field_151117_aB));
	}

	public PotionEffect(PotionEffect other)
	{
		field_76462_a = other.field_76462_a;
		field_76460_b = other.field_76460_b;
		field_76461_c = other.field_76461_c;
		field_82724_e = other.field_82724_e;
		curativeItems = new ArrayList<ItemStack>(other.curativeItems);
	}

	/** Takes the stronger or longer of the two. */
	public void func_76452_a(PotionEffect other)
	{
		// Effects with different ids are merged here without the warning Minecraft logs for such a
		// call.
		if (other.field_76461_c > field_76461_c)
		{
			field_76461_c = other.field_76461_c;
			field_76460_b = other.field_76460_b;
		}
		else if (other.field_76461_c == field_76461_c && field_76460_b < other.field_76460_b) field_76460_b = other.field_76460_b;
		else if (!other.field_82724_e && field_82724_e) field_82724_e = other.field_82724_e;
	}

	public int func_76456_a() { return field_76462_a; }
	public int func_76458_c() { return field_76461_c; }
	public String func_76453_d() { return Potion.field_76425_a[field_76462_a].func_76393_a(); }

	/** Ticks the effect; false once it ran out. */
	public boolean func_76455_a(EntityLivingBase entity)
	{
		if (field_76460_b > 0)
		{
			if (Potion.field_76425_a[field_76462_a].func_76397_a(field_76460_b, field_76461_c)) Potion.field_76425_a[field_76462_a].func_76394_a(entity, field_76461_c);
			field_76460_b--;
		}
		return field_76460_b > 0;
	}

	public void setCurativeItems(List<ItemStack> items) { curativeItems = items; }

	public NBTTagCompound func_82719_a(NBTTagCompound tag)
	{
		tag.func_74774_a("Id", (byte)field_76462_a);
		tag.func_74774_a("Amplifier", (byte)field_76461_c);
		tag.func_74768_a("Duration", field_76460_b);
		tag.func_74757_a("Ambient", field_82724_e);
		return tag;
	}

	public static PotionEffect func_82722_b(NBTTagCompound tag)
	{
		byte id = tag.func_74771_c("Id");
		if (id < 0 || id >= Potion.field_76425_a.length || Potion.field_76425_a[id] == null) return null;
		return new PotionEffect(id, tag.func_74762_e("Duration"), tag.func_74771_c("Amplifier"), tag.func_74767_n("Ambient"));
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof PotionEffect)) return false;
		PotionEffect p = (PotionEffect)o;
		// This stub's equality checks id, amplifier, duration and ambient only; Minecraft's also
		// compares the splash flag, which this stub does not have.
		return field_76462_a == p.field_76462_a && field_76461_c == p.field_76461_c && field_76460_b == p.field_76460_b && field_82724_e == p.field_82724_e;
	}

	public String toString()
	{
		return func_76453_d() + (field_76461_c > 0 ? " x " + (field_76461_c + 1) : "") + ", Duration: " + field_76460_b;
	}
}
