// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

/** Where the simulation posts Forge's living events, with Forge's signatures. */
public class ForgeHooks
{
	public static int getTotalArmorValue(EntityPlayer player)
	{
		int ret = 0;
		ItemStack[] armor = player.field_71071_by.field_70460_b;
		for (int x = 0; x < armor.length; x++)
		{
			ItemStack stack = armor[x];
			if (stack != null && stack.func_77973_b() instanceof ISpecialArmor)
				ret += ((ISpecialArmor)stack.func_77973_b()).getArmorDisplay(player, stack, x);
			else if (stack != null && stack.func_77973_b() instanceof ItemArmor)
				ret += ((ItemArmor)stack.func_77973_b()).field_77879_b;
		}
		return ret;
	}
}
