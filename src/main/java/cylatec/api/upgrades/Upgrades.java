package cylatec.api.upgrades;

import java.util.LinkedHashMap;
import java.util.Map;

import cylatec.api.util.APIUtils;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Static registry facade. Each Item overload wraps its icon in an ItemStack and delegates to the
 * matching ItemStack overload. That overload builds the Standard* upgrade and hands it to
 * addUpgrade, so every path ends in a single map insert.
 */
public class Upgrades
{
	/**
	 * Keyed by the prefixed name, not the raw name given to the add methods. LinkedHashMap makes
	 * iteration follow first-registration order, so anything walking this map sees upgrades in the
	 * order they were added. Entries put here directly skip the prefixing that addUpgrade applies.
	 */
	public static final Map<String, IUpgrade> UPGRADES = new LinkedHashMap<String, IUpgrade>();
	/**
	 * The default way as a suit upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name      The Upgrade's name
	 * @param itemIcon  The icon of the upgradeitem
	 * @param lang      The unlocalized name of the upgrade
	 * @param oldSuit   The previous suit, before the upgrade
	 * @param upgraded  The upgraded suit
	 * @see StandardSuitUpgrade
	 */
	public static IUpgrade addSuitUpgrade(String name, Item itemIcon, String lang, Item[] oldSuit, Item[] upgraded)
	{
		// new ItemStack(Item) gives a stack of one with damage value zero. Use the ItemStack
		// overload when the icon needs a particular damage value.
		return addSuitUpgrade(name, new ItemStack(itemIcon), lang, oldSuit, upgraded);
	}

	/**
	 * The default way as a suit upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name      The Upgrade's name
	 * @param actualIcon  The ItemStack of the upgradeitem
	 * @param lang      The unlocalized name of the upgrade
	 * @param oldSuit   The previous suit, before the upgrade
	 * @param upgraded  The upgraded suit
	 * @see StandardSuitUpgrade
	 */
	public static IUpgrade addSuitUpgrade(String name, ItemStack actualIcon, String lang, Item[] oldSuit, Item[] upgraded)
	{
		// oldSuit and upgraded are passed straight to StandardSuitUpgrade. Nothing here checks
		// that they are non-null or of equal length.
		return addUpgrade(name, new StandardSuitUpgrade(actualIcon, lang, oldSuit, upgraded));
	}

	/**
	 * The default way as a boots upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param itemIcon     The icon of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @see StandardBootsUpgrade
	 */
	public static IUpgrade addBootsUpgrade(String name, Item itemIcon, String key, String upgradeLang)
	{
		return addBootsUpgrade(name, new ItemStack(itemIcon), key, upgradeLang);
	}

	/**
	 * The default way as a boots upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param actualIcon     The ItemStack of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @see StandardBootsUpgrade
	 */
	public static IUpgrade addBootsUpgrade(String name, ItemStack actualIcon, String key, String upgradeLang)
	{
		// The four-argument form leaves the category to StandardBootsUpgrade's own constructor.
		return addUpgrade(name, new StandardBootsUpgrade(actualIcon, key, upgradeLang));
	}

	/**
	 * The default way as a boots upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param itemIcon     The icon of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @param itemCategory The unlocalized category of the upgrade
	 * @see StandardBootsUpgrade
	 */
	public static IUpgrade addBootsUpgrade(String name, Item itemIcon, String key, String upgradeLang, String itemCategory)
	{
		return addBootsUpgrade(name, new ItemStack(itemIcon), key, upgradeLang, itemCategory);
	}

	/**
	 * The default way as a boots upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param actualIcon     The ItemStack of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @param itemCategory The unlocalized category of the upgrade
	 * @see StandardBootsUpgrade
	 */
	public static IUpgrade addBootsUpgrade(String name, ItemStack actualIcon, String key, String upgradeLang, String itemCategory)
	{
		// Differs from the four-argument form only in passing itemCategory through. The same split
		// holds for the leggings, chestplate, helmet and beam helpers.
		return addUpgrade(name, new StandardBootsUpgrade(actualIcon, key, upgradeLang, itemCategory));
	}

	/**
	 * The default way as a leggings upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param itemIcon     The icon of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @see StandardLeggingsUpgrade
	 */
	public static IUpgrade addLeggingsUpgrade(String name, Item itemIcon, String key, String upgradeLang)
	{
		return addLeggingsUpgrade(name, new ItemStack(itemIcon), key, upgradeLang);
	}

	/**
	 * The default way as a leggings upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param actualIcon     The ItemStack of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @see StandardLeggingsUpgrade
	 */
	public static IUpgrade addLeggingsUpgrade(String name, ItemStack actualIcon, String key, String upgradeLang)
	{
		// Registered under the prefixed name like the boots upgrades. A leggings upgrade sharing a
		// name with any other upgrade replaces it, since all kinds share one map.
		return addUpgrade(name, new StandardLeggingsUpgrade(actualIcon, key, upgradeLang));
	}

	/**
	 * The default way as a leggings upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param itemIcon     The icon of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @param itemCategory The unlocalized category of the upgrade
	 * @see StandardLeggingsUpgrade
	 */
	public static IUpgrade addLeggingsUpgrade(String name, Item itemIcon, String key, String upgradeLang, String itemCategory)
	{
		return addLeggingsUpgrade(name, new ItemStack(itemIcon), key, upgradeLang, itemCategory);
	}

	/**
	 * The default way as a leggings upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param actualIcon     The ItemStack of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @param itemCategory The unlocalized category of the upgrade
	 * @see StandardLeggingsUpgrade
	 */
	public static IUpgrade addLeggingsUpgrade(String name, ItemStack actualIcon, String key, String upgradeLang, String itemCategory)
	{
		return addUpgrade(name, new StandardLeggingsUpgrade(actualIcon, key, upgradeLang, itemCategory));
	}

	/**
	 * The default way as a chestplate upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param itemIcon     The icon of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @see StandardChestplateUpgrade
	 */
	public static IUpgrade addChestplateUpgrade(String name, Item itemIcon, String key, String upgradeLang)
	{
		return addChestplateUpgrade(name, new ItemStack(itemIcon), key, upgradeLang);
	}

	/**
	 * The default way as a chestplate upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param actualIcon     The ItemStack of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @see StandardChestplateUpgrade
	 */
	public static IUpgrade addChestplateUpgrade(String name, ItemStack actualIcon, String key, String upgradeLang)
	{
		// Chestplate, helmet and beam helpers differ from the boots ones only in which Standard*
		// class they construct.
		return addUpgrade(name, new StandardChestplateUpgrade(actualIcon, key, upgradeLang));
	}

	/**
	 * The default way as a chestplate upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param itemIcon     The icon of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @param itemCategory The unlocalized category of the upgrade
	 * @see StandardChestplateUpgrade
	 */
	public static IUpgrade addChestplateUpgrade(String name, Item itemIcon, String key, String upgradeLang, String itemCategory)
	{
		return addChestplateUpgrade(name, new ItemStack(itemIcon), key, upgradeLang, itemCategory);
	}

	/**
	 * The default way as a chestplate upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param actualIcon     The ItemStack of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @param itemCategory The unlocalized category of the upgrade
	 * @see StandardChestplateUpgrade
	 */
	public static IUpgrade addChestplateUpgrade(String name, ItemStack actualIcon, String key, String upgradeLang, String itemCategory)
	{
		return addUpgrade(name, new StandardChestplateUpgrade(actualIcon, key, upgradeLang, itemCategory));
	}

	/**
	 * The default way as a helmet upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param itemIcon     The icon of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @see StandardHelmetUpgrade
	 */
	public static IUpgrade addHelmetUpgrade(String name, Item itemIcon, String key, String upgradeLang)
	{
		return addHelmetUpgrade(name, new ItemStack(itemIcon), key, upgradeLang);
	}

	/**
	 * The default way as a helmet upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param actualIcon     The ItemStack of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @see StandardHelmetUpgrade
	 */
	public static IUpgrade addHelmetUpgrade(String name, ItemStack actualIcon, String key, String upgradeLang)
	{
		return addUpgrade(name, new StandardHelmetUpgrade(actualIcon, key, upgradeLang));
	}

	/**
	 * The default way as a helmet upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param itemIcon     The icon of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @param itemCategory The unlocalized category of the upgrade
	 * @see StandardHelmetUpgrade
	 */
	public static IUpgrade addHelmetUpgrade(String name, Item itemIcon, String key, String upgradeLang, String itemCategory)
	{
		return addHelmetUpgrade(name, new ItemStack(itemIcon), key, upgradeLang, itemCategory);
	}

	/**
	 * The default way as a helmet upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param actualIcon     The ItemStack of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @param itemCategory The unlocalized category of the upgrade
	 * @see StandardHelmetUpgrade
	 */
	public static IUpgrade addHelmetUpgrade(String name, ItemStack actualIcon, String key, String upgradeLang, String itemCategory)
	{
		return addUpgrade(name, new StandardHelmetUpgrade(actualIcon, key, upgradeLang, itemCategory));
	}
	
	/**
	 * The default way as a beam upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param itemIcon     The icon of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @see StandardBeamUpgrade
	 */
	public static IUpgrade addBeamUpgrade(String name, Item itemIcon, String key, String upgradeLang)
	{
		return addBeamUpgrade(name, new ItemStack(itemIcon), key, upgradeLang);
	}

	/**
	 * The default way as a beam upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param actualIcon     The ItemStack of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @see StandardBeamUpgrade 
	 */
	public static IUpgrade addBeamUpgrade(String name, ItemStack actualIcon, String key, String upgradeLang)
	{
		// Beam upgrades share the same map and key space as suit upgrades, so their names must not
		// collide with any armour upgrade name.
		return addUpgrade(name, new StandardBeamUpgrade(actualIcon, key, upgradeLang));
	}

	/**
	 * The default way as a beam upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param itemIcon     The icon of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @param itemCategory The unlocalized category of the upgrade
	 * @see StandardBeamUpgrade
	 */
	public static IUpgrade addBeamUpgrade(String name, Item itemIcon, String key, String upgradeLang, String itemCategory)
	{
		return addBeamUpgrade(name, new ItemStack(itemIcon), key, upgradeLang, itemCategory);
	}

	/**
	 * The default way as a beam upgrade. The name is prefixed before the upgrade is registered.
	 *
	 * @param name         The Upgrade's name
	 * @param actualIcon     The ItemStack of the upgradeitem
	 * @param key          The key of the upgrade
	 * @param upgradeLang  The unlocalized name of the actual upgrade
	 * @param itemCategory The unlocalized category of the upgrade
	 * @see StandardBeamUpgrade
	 */
	public static IUpgrade addBeamUpgrade(String name, ItemStack actualIcon, String key, String upgradeLang, String itemCategory)
	{
		return addUpgrade(name, new StandardBeamUpgrade(actualIcon, key, upgradeLang, itemCategory));
	}

	/**
	 * Common sink for all the helpers above. Use it directly to register a custom IUpgrade that
	 * none of the Standard* classes cover.
	 */
	public static IUpgrade addUpgrade(String name, IUpgrade upgrade)
	{
		// A second registration under the same prefixed key replaces the earlier upgrade without
		// any warning. Because the map is a LinkedHashMap, the replacement keeps the old entry's
		// position in iteration order rather than moving to the end. Lookups must use the prefixed
		// form of the name.
		UPGRADES.put(APIUtils.prefix(name), upgrade);
		// Returns the argument itself even when it displaced an earlier entry, so the caller's
		// reference always matches what is now stored.
		return upgrade;
	}
}
