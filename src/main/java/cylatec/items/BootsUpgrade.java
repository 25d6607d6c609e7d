/*
 * Consumable item that adds the flag in name to the armour piece in one equipment slot, provided
 * MetroidArmorHelper.isMetroidArmor accepts that piece. Use returns early, consuming nothing, if
 * the piece already has the flag or lacks any flag in requires. Otherwise
 * IMetroidArmor.applyUpgrade runs, and only on success are the optional log entry set, the
 * optional achievement awarded and one item taken. Unlike BeamUpgrade, there is no side check and
 * no inventory scan.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.MC3DataPlayer;
import cylatec.api.MC3CreativeTabs;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * One-use item that applies the upgrade flag "name" to the boots the player is wearing (or to the
 * armour piece in "slot", see {@link ArmorUpgrade}).
 */
public class BootsUpgrade extends Item
{
	public final String name;
	public final String upgrade;
	public final String icon;

	/**
	 * May be null; the player data entry is then skipped.
	 */
	public final String log;
	public final String[] requires;
	public final String[] requireKeys;

	public final Achievement ach;

	/** The armour slot index the upgrade goes on: 0 the boots, 2 the chestplate, 3 the helmet. */
	protected int slot = 0;

	public BootsUpgrade(String name, String upgrade, String icon, String log, String[] requires, String[] requireKeys, Achievement ach)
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
		// Only the armor stack in index slot is considered.
		ItemStack boots = player.func_82169_q(slot);

		if (MetroidArmorHelper.isMetroidArmor(boots))
		{
			IMetroidArmor armor = (IMetroidArmor) boots.func_77973_b();

			// The already-upgraded check comes first, so nothing is consumed on a repeat use.
			if (armor.hasUpgrade(boots, name, player))
				return stack;

			// Every required flag must be present: with requires {a, b} and only a set, the stack
			// is returned unchanged.
			for (String require : requires)
			{
				if (!armor.hasUpgrade(boots, require, player))
					return stack;
			}

			// The apply result gates every side effect, so a failed apply leaves the item count
			// and player data alone.
			if (armor.applyUpgrade(boots, name, player))
			{
				if (this.log != null) MC3DataPlayer.get(player).setEntry(this.log, true);
				if (ach != null) player.func_71064_a(this.ach, 1);
				stack.field_77994_a--;
			}
		}

		return stack;
	}

	@Override
    public void func_77624_a(ItemStack stack,EntityPlayer player, List list, boolean advanced)
    {
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a(upgrade));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires"));

		// Each requirement key gets its own yellow line below the gold header; an empty array
		// leaves the header with nothing under it.
		for (String str : requireKeys)
		{
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a(str));
		}
    }
}
