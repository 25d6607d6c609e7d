/*
 * init() builds each block, sets its unlocalized name and registers it with ItemBlockMC3 under
 * that name. It also stores the block in a static field, which stays null until init() has run.
 * Blocks that set their own textures go through addBlock directly. The others go through add,
 * which first sets an mc3 texture, and the four chozo compound blocks go through metal. The
 * smelting recipes come last because they need the ore blocks already created.
 */
package cylatec.init;

import cpw.mods.fml.common.registry.GameRegistry;

import cylatec.blocks.ArmorStandBlock;
import cylatec.blocks.BasicBlock;
import cylatec.blocks.BlockTile;
import cylatec.blocks.DamageableBlock;
import cylatec.blocks.DarkPortal;
import cylatec.blocks.Door;
import cylatec.blocks.EntityTesterBlock;
import cylatec.blocks.Generator;
import cylatec.blocks.GrapplePoint;
import cylatec.blocks.GuiBlock;
import cylatec.blocks.ImitationBlock;
import cylatec.blocks.MiningLaserBlock;
import cylatec.blocks.OreBlock;
import cylatec.blocks.PhazonMushroomBlock;
import cylatec.blocks.PhazonOre;
import cylatec.blocks.PipeBlock;
import cylatec.blocks.RedPhazon;
import cylatec.blocks.RedPhazonCrystal;
import cylatec.blocks.SpiderRail;
import cylatec.items.ItemBlockMC3;
import cylatec.tileentity.TileEntityBGMSetter;
import cylatec.tileentity.TileEntityBossSpawner;
import cylatec.tileentity.TileEntityDarkBeacon;
import cylatec.tileentity.TileEntityEnergyTester;
import cylatec.tileentity.TileEntityLightAura;
import cylatec.tileentity.TileEntityPortalAura;
import cylatec.tileentity.transport.TileEntityEnergyPipe;
import cylatec.tileentity.transport.TileEntityItemPipe;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/**
 * Creates and registers the mod's blocks, each with an ItemBlockMC3. init() runs after
 * MC3Items.init(), because ores drop mod items.
 */
public class MC3Blocks
{
	/**
	 * Each field holds the one instance registered under its lowercase name, for example
	 * darkChozoOre under "darkchozoore".
	 */
	public static Block door, darkportal, spiderrail, crystalbase, energytester, generator, imitation, damageable;
	public static Block lightaura, portalaura, bgmsetter, entitytester, bossspawner, armorstand, mininglaser, energypipe, itempipe, darkbeacon, grapplepoint;
	public static Block whitestone, froststone, chozoore, bendeziumore, darkore, lightore, darkChozoOre;
	public static Block darkCoalOre, darkDiamondOre, darkGoldOre, darkIronOre, darkLapisOre, darkRedstoneOre, darkRedstoneOreLit;
	public static Block phazon, redphazon, redphazoncrystal, phazonmushroom;
	public static Block chozocompoundblock, redchozocompoundblock, orangechozocompoundblock, purplechozocompoundblock;

	/** Registers the block with its item under the name, which is also its unlocalized name. */
	public static <T extends Block> T addBlock(T block, String name)
	{
		block.func_149663_c(name);
		// Passing ItemBlockMC3.class makes the registry build the block's item from that class.
		GameRegistry.registerBlock(block, ItemBlockMC3.class, name);
		return block;
	}

	/** addBlock for a block whose texture is mc3:name. */
	private static Block add(Block block, String name)
	{
		return addBlock(block.func_149658_d("mc3:" + name), name);
	}

	private static Block metal(String name)
	{
		// Iron material, hardness 5, resistance 10 and metal step sound, shared by the four chozo
		// compound blocks.
		return add(new BasicBlock(Material.field_151573_f, 5.0F, 10.0F, Block.field_149777_j), name);
	}

	public static void init()
	{
		// These and the four phazon blocks skip add, so no mc3 texture name is set on them here.
		door = addBlock(new Door(), "door");
		darkportal = addBlock(new DarkPortal(), "darkportal");
		spiderrail = addBlock(new SpiderRail(), "spiderrail");
		// Rock material, hardness 3, resistance 10 and stone step sound.
		crystalbase = add(new BasicBlock(Material.field_151576_e, 3.0F, 10.0F, Block.field_149769_e), "crystalbase");
		energytester = add(new BlockTile(Material.field_151573_f, TileEntityEnergyTester.class), "energytester");
		generator = add(new Generator(), "generator");
		imitation = add(new ImitationBlock(), "imitation");
		damageable = add(new DamageableBlock(), "damageable");
		// setLightLevel(1.0F) gives the full light value of 15; the portal aura and dark beacon
		// get the same.
		lightaura = add(new BlockTile(Material.field_151592_s, TileEntityLightAura.class).func_149715_a(1.0F), "lightaura");
		portalaura = add(new BlockTile(Material.field_151592_s, TileEntityPortalAura.class).func_149715_a(1.0F), "portalaura");
		bgmsetter = add(new GuiBlock(TileEntityBGMSetter.class), "bgmsetter");
		entitytester = add(new EntityTesterBlock(), "entitytester");
		bossspawner = add(new GuiBlock(TileEntityBossSpawner.class), "bossspawner");
		armorstand = add(new ArmorStandBlock(), "armorstand");
		mininglaser = add(new MiningLaserBlock(), "mininglaser");
		energypipe = add(new PipeBlock(TileEntityEnergyPipe.class), "energypipe");
		itempipe = add(new PipeBlock(TileEntityItemPipe.class), "itempipe");
		darkbeacon = add(new BlockTile(Material.field_151592_s, TileEntityDarkBeacon.class).func_149715_a(1.0F), "darkbeacon");
		grapplepoint = add(new GrapplePoint(), "grapplepoint");

		whitestone = add(new BasicBlock.Stone(), "whitestone");
		froststone = add(new BasicBlock.Stone(), "froststone");
		// Each ore given a null item here is one of the five that get a smelting recipe at the
		// end.
		chozoore = add(new OreBlock(null, 0, 1, 1), "chozoore");
		bendeziumore = add(new OreBlock(null, 0, 1, 1), "bendeziumore");
		darkore = add(new OreBlock(MC3Items.darkCrystal, 0, 1, 2), "darkore");
		lightore = add(new OreBlock(MC3Items.lightCrystal, 0, 1, 2), "lightore");
		darkChozoOre = add(new OreBlock(null, 0, 1, 1), "darkchozoore");
		darkCoalOre = add(new OreBlock(Items.field_151044_h, 0, 1, 1), "darkcoalore");
		darkDiamondOre = add(new OreBlock(Items.field_151045_i, 0, 1, 1), "darkdiamondore");
		darkGoldOre = add(new OreBlock(null, 0, 1, 1), "darkgoldore");
		darkIronOre = add(new OreBlock(null, 0, 1, 1), "darkironore");
		darkLapisOre = add(new OreBlock(Items.field_151100_aR, 4, 4, 8), "darklapisore");
		darkRedstoneOre = add(new OreBlock(Items.field_151137_ax, 0, 4, 5), "darkredstoneore");
		// setLit links the lit ore to the unlit one, so darkRedstoneOre must already be created at
		// this point.
		darkRedstoneOreLit = add(new OreBlock(Items.field_151137_ax, 0, 4, 5).setLit((OreBlock)darkRedstoneOre), "darkredstoneorelit");

		phazon = addBlock(new PhazonOre(), "phazon");
		redphazon = addBlock(new RedPhazon(), "redphazon");
		redphazoncrystal = addBlock(new RedPhazonCrystal(), "redphazoncrystal");
		phazonmushroom = addBlock(new PhazonMushroomBlock(), "phazonmushroom");

		chozocompoundblock = metal("chozocompoundblock");
		redchozocompoundblock = metal("redchozocompoundblock");
		orangechozocompoundblock = metal("orangechozocompoundblock");
		purplechozocompoundblock = metal("purplechozocompoundblock");

		// Each recipe smelts one ore block into one item, giving 1.0 experience except dark iron,
		// which gives 0.7.
		GameRegistry.addSmelting(new ItemStack(chozoore), new ItemStack(MC3Items.chozoCompound), 1.0F);
		GameRegistry.addSmelting(new ItemStack(darkChozoOre), new ItemStack(MC3Items.chozoCompound), 1.0F);
		GameRegistry.addSmelting(new ItemStack(bendeziumore), new ItemStack(MC3Items.bendeziumIngot), 1.0F);
		GameRegistry.addSmelting(new ItemStack(darkGoldOre), new ItemStack(Items.field_151043_k), 1.0F);
		GameRegistry.addSmelting(new ItemStack(darkIronOre), new ItemStack(Items.field_151042_j), 0.7F);
	}
}
