package cylatec.init;

import cpw.mods.fml.common.registry.GameRegistry;

import cylatec.api.MC3CreativeTabs;
import cylatec.api.type.VisorType;
import cylatec.api.upgrades.Upgrades;
import cylatec.armor.PEDSuit;
import cylatec.armor.PowerSuit;
import cylatec.armor.VariaSuit;
import cylatec.armor.ZeroSuit;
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

	private static final String[] SLOTS = {"helmet", "chestplate", "leggings", "boots"};
	private static final String[] NONE = new String[0];

	/** Registers the item under the name, which is also its unlocalized name. */
	public static <T extends Item> T addItem(T item, String name)
	{
		item.func_77655_b(name);
		GameRegistry.registerItem(item, name);
		return item;
	}

	private static Item plain(String name, CreativeTabs tab)
	{
		return addItem(new Item().func_111206_d("mc3:" + name).func_77637_a(tab), name);
	}

	/** log is the log book entry the upgrade unlocks. */
	private static Item beamUpgrade(String name, String log, String... requires)
	{
		String[] keys = new String[requires.length];
		for (int i = 0; i < requires.length; i++) keys[i] = "lore.mc3.upgrade." + requires[i];
		Item item = addItem(new BeamUpgrade(name, "lore.mc3.upgrade." + name, name + "upgrade", log, requires, keys, null), name + "upgrade");
		Upgrades.addBeamUpgrade(name, item, name, "lore.mc3.upgrade." + name);
		return item;
	}

	private static Item bootsUpgrade(String name, String log)
	{
		Item item = addItem(new BootsUpgrade(name, "lore.mc3.upgrade." + name, name + "upgrade", log, NONE, NONE, null), name + "upgrade");
		Upgrades.addBootsUpgrade(name, item, name, "lore.mc3.upgrade." + name);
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

		missileExpansion = addItem(new Expansion(0).func_111206_d("mc3:missileexpansion"), "missileexpansion");
		powerBombExpansion = addItem(new Expansion(1).func_111206_d("mc3:powerbombexpansion"), "powerbombexpansion");
		energyTank = addItem(new Expansion(2).func_111206_d("mc3:energytank"), "energytank");

		Item[] power = new Item[4], varia = new Item[4], ped = new Item[4];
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

		missileUpgrade = beamUpgrade("missile", "inventory.upgrades.missile");
		iceMissileUpgrade = beamUpgrade("icemissile", "inventory.upgrades.icemissile", "missile");
		hyperMissileUpgrade = beamUpgrade("hypermissile", "inventory.hypermode.hypermissile", "missile");
		chargeBeamUpgrade = beamUpgrade("chargebeam", "inventory.upgrades.chargebeam");
		superMissileUpgrade = beamUpgrade("supermissile", "inventory.chargecombos.supermissile", "missile", "chargebeam");
		bombsUpgrade = beamUpgrade("bombs", "inventory.morphball.bomb");
		powerBombUpgrade = beamUpgrade("powerbomb", "inventory.morphball.powerbomb", "bombs");
		highJumpUpgrade = bootsUpgrade("highjump", "inventory.upgrades.highjump");
		springBallUpgrade = bootsUpgrade("springball", "inventory.morphball.springball");
		speedBoosterUpgrade = bootsUpgrade("booster", "inventory.upgrades.speedbooster");
		// No item applies the chestplate's upgrades; registered so the upgrade screen can toggle them.
		Upgrades.addChestplateUpgrade("screwattack", powerSuitChestplate, "screwattack", "lore.mc3.upgrade.screwattack");
		Upgrades.addChestplateUpgrade("morphball", powerSuitChestplate, "morphball", "lore.mc3.upgrade.morphball");
		// The helmet switches only to the visors it has as upgrades.
		for (VisorType visor : VisorType.getTypeArray())
			Upgrades.addHelmetUpgrade(visor.getID(), powerSuitHelmet, visor.getID(), "lore.mc3.upgrade." + visor.getID() + "visor");
	}
}
