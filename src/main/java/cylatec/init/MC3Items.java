/*
 * Builds every mod item during init and registers each under a name that doubles as its
 * unlocalized name, storing the results in public static fields that other code reads. plain adds
 * a bare textured item, and the three upgrade helpers derive the item name, the lore keys and the
 * Upgrades table entry from one short name. The fields are null until init has run, and renaming
 * an item changes the registry name saved stacks refer to.
 */
package cylatec.init;

import cpw.mods.fml.common.registry.GameRegistry;

import cylatec.api.MC3CreativeTabs;
import cylatec.api.data.Visors;
import cylatec.api.type.VisorType;
import cylatec.api.upgrades.Upgrades;
import cylatec.armor.PEDSuit;
import cylatec.armor.PowerSuit;
import cylatec.armor.VariaSuit;
import cylatec.armor.ZeroSuit;
import cylatec.items.ArmorUpgrade;
import cylatec.items.Beam;
import cylatec.items.BeamUpgrade;
import cylatec.items.BootsUpgrade;
import cylatec.items.Expansion;
import cylatec.items.GrappleBeam;
import cylatec.items.ItemDarkSkull;
import cylatec.items.ItemGunship;
import cylatec.items.ItemRope;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * Creates and registers the mod's items. Suit totals: power 0.5, varia 0.65, PED 0.8, split
 * across the slots by MetroidArmor.AMNTS.
 */
public class MC3Items
{
	public static Item beam, rope, skull, gunship;
	public static Item grappleBeam;
	public static Item chozoCompound, redChozoCompound, orangeChozoCompound, purpleChozoCompound, darkCrystal, lightCrystal, bendeziumIngot;
	public static Item missileExpansion, powerBombExpansion, energyTank;
	public static Item powerSuitHelmet, powerSuitChestplate, powerSuitLeggings, powerSuitBoots;
	public static Item variaSuitHelmet, variaSuitChestplate, variaSuitLeggings, variaSuitBoots;
	public static Item pedSuitHelmet, pedSuitChestplate, pedSuitLeggings, pedSuitBoots;
	public static Item zeroSuitChestplate, zeroSuitLeggings, zeroSuitBoots;
	public static Item missileUpgrade, iceMissileUpgrade, hyperMissileUpgrade, chargeBeamUpgrade, superMissileUpgrade, bombsUpgrade, powerBombUpgrade;
	public static Item highJumpUpgrade, springBallUpgrade, speedBoosterUpgrade;
	public static Item morphBallUpgrade, screwAttackUpgrade;
	public static Item plasmaBeamUpgrade, lightBeamUpgrade, darkBeamUpgrade, annihilatorBeamUpgrade;
	public static Item flamethrowerUpgrade, sunburstUpgrade, darkburstUpgrade, sonicBoomUpgrade;
	/** The visors' upgrade items, by visor index. */
	public static Item[] visorUpgrades;

	/**
	 * Suffixes in armour index order 0 to 3, used to name the three full suits; index 1 gives
	 * "powersuitchestplate".
	 */
	private static final String[] SLOTS = {"helmet", "chestplate", "leggings", "boots"};
	/**
	 * Shared empty requirement list for boots and armour upgrades, which need no other upgrade
	 * first.
	 */
	private static final String[] NONE = new String[0];

	/** Registers the item under the name, which is also its unlocalized name. */
	public static <T extends Item> T addItem(T item, String name)
	{
		item.func_77655_b(name);
		GameRegistry.registerItem(item, name);
		// Returning the argument with its own type lets callers assign or chain without a cast.
		return item;
	}

	private static Item plain(String name, CreativeTabs tab)
	{
		// The texture is "mc3:" plus the registry name, so "darkcrystal" looks for
		// "mc3:darkcrystal".
		return addItem(new Item().func_111206_d("mc3:" + name).func_77637_a(tab), name);
	}

	/** log is the log book entry the upgrade unlocks. */
	private static Item beamUpgrade(String name, String log, String... requires)
	{
		// Each required short name becomes a lore key: supermissile's "missile" and "chargebeam"
		// give "lore.mc3.upgrade.missile" and "lore.mc3.upgrade.chargebeam", while the item
		// registers as "supermissileupgrade" and enters the Upgrades table as "supermissile".
		String[] keys = new String[requires.length];
		for (int i = 0; i < requires.length; i++) keys[i] = "lore.mc3.upgrade." + requires[i];
		Item item = addItem(new BeamUpgrade(name, "lore.mc3.upgrade." + name, name + "upgrade", log, requires, keys, null), name + "upgrade");
		Upgrades.addBeamUpgrade(name, item, name, "lore.mc3.upgrade." + name);
		return item;
	}

	private static Item bootsUpgrade(String name, String log)
	{
		// Boots upgrades take no prerequisites, so both lists are empty.
		Item item = addItem(new BootsUpgrade(name, "lore.mc3.upgrade." + name, name + "upgrade", log, NONE, NONE, null), name + "upgrade");
		Upgrades.addBootsUpgrade(name, item, name, "lore.mc3.upgrade." + name);
		return item;
	}

	/** For the chestplate (slot 2) or the helmet (slot 3); key is the flag it sets on the piece, log may be null. */
	private static Item armorUpgrade(int slot, String name, String key, String log)
	{
		Item item = addItem(new ArmorUpgrade(slot, key, "lore.mc3.upgrade." + name, name + "upgrade", log, NONE, NONE, null), name + "upgrade");
		// Any slot other than 2 goes to the helmet table, so callers must pass only 2 or 3; name
		// and key may differ, as the visors register as "<id>visorupgrade" but set the flag <id>.
		if (slot == 2) Upgrades.addChestplateUpgrade(name, item, key, "lore.mc3.upgrade." + name);
		else Upgrades.addHelmetUpgrade(name, item, key, "lore.mc3.upgrade." + name);
		return item;
	}

	public static void init()
	{
		beam = addItem(new Beam(), "beam");
		rope = addItem(new ItemRope().func_111206_d("mc3:rope"), "rope");
		gunship = addItem(new ItemGunship().func_111206_d("mc3:gunship"), "gunship");
		grappleBeam = addItem(new GrappleBeam().func_111206_d("mc3:grapplebeam"), "grapplebeam");
		skull = addItem(new ItemDarkSkull().func_111206_d("mc3:darkskull").func_77637_a(CreativeTabs.field_78031_c), "darkskull");

		chozoCompound = plain("chozocompound", CreativeTabs.field_78035_l);
		redChozoCompound = plain("redchozocompound", CreativeTabs.field_78035_l);
		orangeChozoCompound = plain("orangechozocompound", CreativeTabs.field_78035_l);
		purpleChozoCompound = plain("purplechozocompound", CreativeTabs.field_78035_l);
		darkCrystal = plain("darkcrystal", CreativeTabs.field_78035_l);
		lightCrystal = plain("lightcrystal", CreativeTabs.field_78035_l);
		bendeziumIngot = plain("bendeziumingot", CreativeTabs.field_78035_l);

		// The number picks the Expansion kind, 0 missiles, 1 power bombs and 2 energy tank, and
		// also indexes Expansion's log entries, so the three must keep these values.
		missileExpansion = addItem(new Expansion(0).func_111206_d("mc3:missileexpansion"), "missileexpansion");
		powerBombExpansion = addItem(new Expansion(1).func_111206_d("mc3:powerbombexpansion"), "powerbombexpansion");
		energyTank = addItem(new Expansion(2).func_111206_d("mc3:energytank"), "energytank");

		Item[] power = new Item[4], varia = new Item[4], ped = new Item[4];
		// Index i is both the armour slot handed to each suit and the SLOTS suffix, helmet 0 to
		// boots 3; the zero suit has no helmet and uses only slots 1 to 3.
		for (int i = 0; i < 4; i++)
		{
			power[i] = addItem(new PowerSuit(i, 0.5F), "powersuit" + SLOTS[i]);
			varia[i] = addItem(new VariaSuit(i, 0.65F), "variasuit" + SLOTS[i]);
			ped[i] = addItem(new PEDSuit(i, 0.8F), "pedsuit" + SLOTS[i]);
		}
		powerSuitHelmet = power[0]; powerSuitChestplate = power[1]; powerSuitLeggings = power[2]; powerSuitBoots = power[3];
		variaSuitHelmet = varia[0]; variaSuitChestplate = varia[1]; variaSuitLeggings = varia[2]; variaSuitBoots = varia[3];
		pedSuitHelmet = ped[0]; pedSuitChestplate = ped[1]; pedSuitLeggings = ped[2]; pedSuitBoots = ped[3];
		zeroSuitChestplate = addItem(new ZeroSuit(1).func_111206_d("mc3:zerosuitchestplate"), "zerosuitchestplate");
		zeroSuitLeggings = addItem(new ZeroSuit(2).func_111206_d("mc3:zerosuitleggings"), "zerosuitleggings");
		zeroSuitBoots = addItem(new ZeroSuit(3).func_111206_d("mc3:zerosuitboots"), "zerosuitboots");

		// Requirement strings must be short names of other beam upgrades; icemissile needs
		// "missile", so its lore key is "lore.mc3.upgrade.missile".
		missileUpgrade = beamUpgrade("missile", "inventory.upgrades.missile");
		iceMissileUpgrade = beamUpgrade("icemissile", "inventory.upgrades.icemissile", "missile");
		hyperMissileUpgrade = beamUpgrade("hypermissile", "inventory.hypermode.hypermissile", "missile");
		chargeBeamUpgrade = beamUpgrade("chargebeam", "inventory.beams.charge");
		superMissileUpgrade = beamUpgrade("supermissile", "inventory.chargecombos.supermissile", "missile", "chargebeam");
		bombsUpgrade = beamUpgrade("bombs", "inventory.morphball.bomb");
		powerBombUpgrade = beamUpgrade("powerbomb", "inventory.morphball.powerbomb", "bombs");
		highJumpUpgrade = bootsUpgrade("highjump", "inventory.upgrades.highjump");
		springBallUpgrade = bootsUpgrade("springball", "inventory.morphball.springball");
		speedBoosterUpgrade = bootsUpgrade("booster", "inventory.upgrades.speedbooster");
		plasmaBeamUpgrade = beamUpgrade("plasma", "inventory.beams.plasma");
		lightBeamUpgrade = beamUpgrade("light", "inventory.beams.light");
		darkBeamUpgrade = beamUpgrade("dark", "inventory.beams.dark");
		annihilatorBeamUpgrade = beamUpgrade("annihilator", "inventory.beams.annihilator");
		// A combo fires only from its own beam, charged, for missiles.
		flamethrowerUpgrade = beamUpgrade("flamethrower", "inventory.chargecombos.flamethrower", "plasma", "missile", "chargebeam");
		sunburstUpgrade = beamUpgrade("sunburst", "inventory.chargecombos.sunburst", "light", "missile", "chargebeam");
		darkburstUpgrade = beamUpgrade("darkburst", "inventory.chargecombos.darkburst", "dark", "missile", "chargebeam");
		sonicBoomUpgrade = beamUpgrade("sonicboom", "inventory.chargecombos.sonicboom", "annihilator", "missile", "chargebeam");
		// Both chestplate upgrades use their name as the flag; screw attack passes a null log, so
		// it unlocks no log entry.
		screwAttackUpgrade = armorUpgrade(2, "screwattack", "screwattack", null);
		morphBallUpgrade = armorUpgrade(2, "morphball", "morphball", "inventory.morphball.morphball");
		// The helmet switches only to the visors it has as upgrades, the combat visor too.
		VisorType[] visors = VisorType.getTypeArray();
		// Sized by the number of visor types; each type's index must be unique and below that
		// count, or entries overwrite one another or fall outside the array.
		visorUpgrades = new Item[visors.length];
		// The combat visor gets a null log; every other visor logs "inventory.upgrades.<id>visor".
		for (VisorType visor : visors)
			visorUpgrades[visor.index] = armorUpgrade(3, visor.getID() + "visor", visor.getID(), visor == Visors.combat ? null : "inventory.upgrades." + visor.getID() + "visor");
	}
}
