/*
 * Consumable item that, on the server, finds the first beam in the player's inventory that lacks
 * the flag in name but already has every flag in requires, and sets that flag through
 * IBeam.applyUpgrade. Only a successful apply sets the MC3DataPlayer log entry, awards the
 * optional achievement and takes one item from the stack. The tooltip shows the translated upgrade
 * key followed by each requirement key.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.MC3DataPlayer;
import cylatec.api.MC3CreativeTabs;
import cylatec.api.item.IBeam;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * One-use item that applies the upgrade flag "name" to a beam in the player's inventory. "upgrade"
 * and "requireKeys" are only tooltip translation keys.
 */
public class BeamUpgrade extends Item
{
	public final String name;
	public final String upgrade;
	public final String icon;

	/**
	 * MC3DataPlayer entry key, set to true after a successful upgrade.
	 */
	public final String log;
	/**
	 * Upgrade flags the target beam must already have; an empty array lets any beam lacking name
	 * qualify.
	 */
	public final String[] requires;
	public final String[] requireKeys;

	/**
	 * May be null, in which case no achievement is awarded.
	 */
	public final Achievement ach;

	public BeamUpgrade(String name, String upgrade, String icon, String log, String[] requires, String[] requireKeys, Achievement ach)
	{
		this.field_77777_bU = 1;

		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);

		this.name = name;
		this.upgrade = upgrade;
		this.icon = icon;
		this.log = log;
		this.requires = requires;
		this.requireKeys = requireKeys;
		this.ach = ach;
	}

	@SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister)
    {
        field_77791_bV = iconRegister.func_94245_a("mc3:" + icon);
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		// Only server code
		if (!world.field_72995_K)
		{
			ItemStack beam = null;
			IBeam iBeam = null;

			// Slots are scanned from index 0 upward and the loop stops at the first match, so when
			// two beams are eligible, the one in the lower slot is upgraded.
			for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
			{
				ItemStack slotStack = player.field_71071_by.func_70301_a(i);

				if (slotStack != null)
				{
					Item item = slotStack.func_77973_b();

					if (item instanceof IBeam)
					{
						IBeam candidate = (IBeam) item;

						if (!candidate.hasUpgrade(slotStack, name, player))
						{
							boolean allowed = true;

							for (String require : requires)
							{
								if (!candidate.hasUpgrade(slotStack, require, player))
								{
									allowed = false;
									break;
								}
							}

							if (allowed)
							{
								iBeam = candidate;
								beam = slotStack;
								break;
							}
						}
					}
				}
			}

			// With no eligible beam, nothing changes and the stack comes back untouched.
			if (iBeam != null)
					upgrade(iBeam, stack, beam, player);

			return stack;
		}

		return stack;
	}

	public void upgrade(IBeam iBeam, ItemStack stack, ItemStack beam, EntityPlayer player)
	{
		if (iBeam.applyUpgrade(beam, name, player))
		{
			MC3DataPlayer.get(player).setEntry(this.log, true);

			if (ach != null)
				player.func_71064_a(this.ach, 1);

			// The count drops only after applyUpgrade returned true, so a beam that already had
			// the flag never costs an item.
			stack.field_77994_a--;
		}
	}

	@Override
    public void func_77624_a(ItemStack stack,EntityPlayer player, List list, boolean advanced)
    {
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a(upgrade));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires"));

		for (String str : requireKeys)
		{
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a(str));
		}
    }
}
