package cylatec.items;

import net.minecraft.stats.Achievement;

/**
 * A {@link BootsUpgrade} for another armour piece: it applies its upgrade flag to the piece in the
 * given armour slot (2 the chestplate, 3 the helmet).
 */
public class ArmorUpgrade extends BootsUpgrade
{
	public ArmorUpgrade(int slot, String name, String upgrade, String icon, String log, String[] requires, String[] requireKeys, Achievement ach)
	{
		super(name, upgrade, icon, log, requires, requireKeys, ach);
		this.slot = slot;
	}
}
