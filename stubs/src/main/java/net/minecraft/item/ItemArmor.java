// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Unlike vanilla, no dispenser behaviour is registered, so a dispenser does not equip this armour,
 * and each material's enchantability is dropped.
 */
public class ItemArmor extends Item
{
	private static final int[] field_77882_bY = { 11, 16, 15, 13 };
	public final int field_77881_a;
	public final int field_77879_b;
	private final ArmorMaterial field_77878_bZ;

	public ItemArmor(ArmorMaterial material, int renderIndex, int armorType)
	{
		field_77878_bZ = material;
		field_77881_a = armorType;
		field_77879_b = material.func_78044_b(armorType);
		func_77656_e(material.func_78046_a(armorType));
		field_77777_bU = 1;
		func_77637_a(CreativeTabs.field_78037_j);
	}

	public int func_82814_b(ItemStack stack)
	{
		if (field_77878_bZ != ArmorMaterial.CLOTH) return -1;
		NBTTagCompound tag = stack.func_77978_p();
		return tag != null && tag.func_74775_l("display").func_150297_b("color", 3) ? tag.func_74775_l("display").func_74762_e("color") : 10511680;
	}

	/** Puts the armour on when that slot is empty. */
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		int slot = 4 - field_77881_a;
		if (player.func_71124_b(slot) == null)
		{
			player.func_70062_b(slot, stack.func_77946_l());
			stack.field_77994_a = 0;
		}
		return stack;
	}

	public boolean isValidArmor(ItemStack stack, int armorType, net.minecraft.entity.Entity entity)
	{
		return field_77881_a == armorType;
	}

	public static enum ArmorMaterial
	{
		CLOTH(5, new int[] { 1, 3, 2, 1 }, 15), CHAIN(15, new int[] { 2, 5, 4, 1 }, 12), IRON(15, new int[] { 2, 6, 5, 2 }, 9),
		GOLD(7, new int[] { 2, 5, 3, 1 }, 25), DIAMOND(33, new int[] { 3, 8, 6, 3 }, 10);

		private int field_78048_f;
		private int[] field_78049_g;

		private ArmorMaterial(int durability, int[] reduction, int enchantability)
		{
			field_78048_f = durability;
			field_78049_g = reduction;
		}

		public int func_78046_a(int armorType) { return field_77882_bY[armorType] * field_78048_f; }
		public int func_78044_b(int armorType) { return field_78049_g[armorType]; }
	}
}
