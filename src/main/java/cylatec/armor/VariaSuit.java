/*
 * Gives PowerSuit the suit name variasuit for its textures and icons. It ties both the Varia and
 * fire-resistance checks to MetroidArmor.hasEnergy for the wearer, so both hold exactly while that
 * returns true.
 */
package cylatec.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

/**
 * The power suit with heat protection: a powered full set has the Varia ability and fire
 * resistance.
 */
public class VariaSuit extends PowerSuit
{
	public VariaSuit(int armorType, float damageReduceAmount)
	{
		super("variasuit", armorType, damageReduceAmount);
	}

	@Override
	public boolean hasVaria(ItemStack stack, EntityPlayer player)
	{
		// The stack is not read, so the answer depends on the player alone and every piece gives
		// the same result.
		return MetroidArmor.hasEnergy(player);
	}

	@Override
	public boolean hasFireRes(ItemStack stack, EntityPlayer player)
	{
		// Uses the same energy test as hasVaria, so the two abilities always switch together.
		return MetroidArmor.hasEnergy(player);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		// The tooltip is three fixed translated lines, the same for every piece and for any stack
		// contents.
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.set"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.varia.1"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.varia.2"));
	}
}
