package cylatec.items;

import cylatec.MC3DataPlayer;
import cylatec.api.MC3CreativeTabs;
import cylatec.api.item.IBeam;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * One-use capacity item. Kind 0 adds 5 missiles to the first beam with the missile launcher, kind
 * 1 one power bomb to the first beam with power bombs, kind 2 an energy tank to the worn Metroid
 * chestplate (up to the maxenergy game rule), refilling it. The item is used up only on success.
 */
public class Expansion extends Item
{
	private static final String[] LOGS = {"inventory.upgrades.missileexpansion", "inventory.morphball.powerbombexpansion", "inventory.suits.energytank"};

	public final int kind;

	public Expansion(int kind)
	{
		this.kind = kind;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (world.field_72995_K || !apply(world, player)) return stack;
		MC3DataPlayer.get(player).setEntry(LOGS[kind], true);
		stack.field_77994_a--;
		return stack;
	}

	private boolean apply(World world, EntityPlayer player)
	{
		if (kind == 2)
		{
			ItemStack chest = player.func_82169_q(2);
			if (!MetroidArmorHelper.isMetroidArmor(chest)) return false;
			IMetroidArmor armor = (IMetroidArmor)chest.func_77973_b();
			if (armor.getArmorSlot(chest) != 1 || armor.getEnergyTanks(chest) >= armor.maxEnergyTanks(chest, world)) return false;
			armor.changeEnergyTanks(chest, 1);
			armor.resetEnergy(chest);
			return true;
		}
		for (ItemStack beam : player.field_71071_by.field_70462_a)
		{
			if (beam == null || !(beam.func_77973_b() instanceof IBeam)) continue;
			IBeam iBeam = (IBeam)beam.func_77973_b();
			if (!iBeam.hasUpgrade(beam, kind == 0 ? "missile" : "powerbomb", player)) continue;
			if (kind == 0)
			{
				iBeam.changeMaxMissiles(beam, 5);
				iBeam.changeMissiles(beam, 5);
			}
			else
			{
				iBeam.changeMaxPowerBombs(beam, 1);
				iBeam.changePowerBombs(beam, 1);
			}
			return true;
		}
		return false;
	}
}
